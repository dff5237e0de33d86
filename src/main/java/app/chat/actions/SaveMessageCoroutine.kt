package app.chat.actions

import app.chat.ChatHistoryItem

/**
 * Inserts one history row stamped with the current time.
 */
suspend fun ChatViewModel.saveMessageCoroutine(
    id: Long,
    text: String,
    type: Int,
    url: String) {
    // type is stored in the row's id field and the chat id in chatId.
    messageDao.insert(
        ChatHistoryItem(
            id = type,
            chatId = id,
            timestamp = System.currentTimeMillis(),
            message = text,
            url = url
        ).also { it.chatId = id }
    )
}
