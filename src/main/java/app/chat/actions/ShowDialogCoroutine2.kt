/*
 * Runs splashLoadBlock inside a flow that emits once before and once after it. collectLatest calls
 * dialogDismissCoroutine for each emission. The second emission cancels the first dismissal if it
 * is still running, so only the dismissal after splashLoadBlock is sure to finish.
 */
package app.chat.actions

import android.app.Dialog
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun ChatActivity.showDialogCoroutine2(dialog: Dialog) {
    flow {
        emit(Unit)
        splashLoadBlock()
        emit(Unit)
    }
        .collectLatest {
            dialogDismissCoroutine(dialog)
        }
}

class ShowDialogCoroutine2(private val activity: ChatActivity, private val dialog: Dialog, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showDialogCoroutine2(dialog)
}
