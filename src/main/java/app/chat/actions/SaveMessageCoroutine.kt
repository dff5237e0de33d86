/*
 * Inserts one chat message without returning anything: the extension fills a ChatHistoryItem with
 * the chat id, type, text, url and the current time in milliseconds, then suspends on
 * messageDao.insert. The class adapts it to a suspend lambda for launching and ignores the scope.
 */
package app.chat.actions

import app.chat.ChatHistoryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChatViewModel.saveMessageCoroutine(
    id: Long,
    text: String,
    type: Int,
    url: String) {
    // The row id is assigned on insert; the chat id goes in chatId.
    messageDao.insert(
        ChatHistoryItem(
            type = type,
            chatId = id,
            timestamp = System.currentTimeMillis(),
            message = text,
            url = url
        ).also { it.chatId = id }
    )
}

/** ChatViewModel.sendMessage's save job. */
class SaveMessageCoroutine(
    private val id: Long, private val text: String, private val type: Int, private val url: String,
    private val vm: ChatViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveMessageCoroutine(id, text, type, url)
}

