package model

/** Body of generateChat: the model alias, the messages and the premium flag. */
data class ChatRequest(val model: String, val messages: List<ChatMessage>, val premium: Boolean)
