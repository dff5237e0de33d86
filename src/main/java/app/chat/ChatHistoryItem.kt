package app.chat

/**
 * One row of text_chat_messages: chatId is the session, type 1 = user and 2 = assistant, url
 * holds the sender ("user"/"assistant").
 */
data class ChatHistoryItem(
    val id: Int = 0,
    var chatId: Long = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val message: String? = null,
    val url: String? = null,
    val type: Int = 0
) {
    /** A chat is titled by its first message. */
    val title: String? get() = message
}
