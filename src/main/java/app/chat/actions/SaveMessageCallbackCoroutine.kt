/*
 * Stores one chat message and reports the insert result: a ChatHistoryItem stamped with the
 * current time is inserted through messageDao, and the returned Long goes to onSaved. The class
 * wraps this as a launchable suspend block.
 */
package app.chat.actions

import app.chat.ChatHistoryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChatViewModel.saveMessageCallbackCoroutine(
    id: Long,
    text: String,
    type: Int,
    url: String,
    onSaved: (Long) -> Unit
) {
    // onSaved runs in the caller's coroutine only after insert returns; a throwing insert means
    // onSaved is never called.
    onSaved(
        messageDao.insert(
            ChatHistoryItem(
                type = type,
                chatId = id,
                timestamp = System.currentTimeMillis(),
                message = text,
                url = url
            )
        )
    )
}

/** ChatViewModel.sendMessageWithResult's save job: onResult gets the new row id. */
class SaveMessageCallbackCoroutine(
    private val id: Long, private val text: String, private val type: Int, private val url: String,
    private val onResult: Function1<Any?, Any?>, private val vm: ChatViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveMessageCallbackCoroutine(id, text, type, url) { onResult(it) }
}
