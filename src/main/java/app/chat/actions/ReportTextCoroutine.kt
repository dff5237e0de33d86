/*
 * Sends a reply text as a report through the API client's submitReport, using the fixed arguments
 * 0, 1, 1, and waits for the synchronous execute.
 */
package app.chat.actions

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Posts a reported reply of the assistant chat to the backend (twin of ReportMessageCoroutine); runs on IO. */
class ReportTextCoroutine(private val activity: ChatAssistantActivity, private val text: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null client or a null a() skips the call, and runCatching swallows any exception, so
        // the caller never sees a failure.
        runCatching { activity.apiClient?.a()?.submitReport(text, 0, 1, 1)?.execute() }
    }
}
