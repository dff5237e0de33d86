package app.chat.actions

import app.chat.ChatHistoryItem

suspend fun ChatViewModel.saveMessageCallbackCoroutine(
    id: Long,
    text: String,
    type: Int,
    url: String,
    onSaved: (Long) -> Unit
) {
    // onSaved gets the Long returned by insert and is skipped if the insert throws.
    onSaved(
        messageDao.insert(
            ChatHistoryItem(
                id = type,
                chatId = id,
                timestamp = System.currentTimeMillis(),
                message = text,
                url = url
            )
        )
    )
}
