/*
 * Runs splashLoadBlock in a cold flow and calls dialogCollector for each emitted value, cancelling
 * any unfinished previous call.
 */
package app.chat.actions

import android.app.Dialog
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

suspend fun ChatAssistantActivity.showDialogCoroutine(dialog: Dialog) {
    flow { splashLoadBlock() }
        .collectLatest { progress ->
            dialogCollector(dialog)
        }
}
