package app.chat

/**
 * A stored chat session (table chat_sessions). The chat screen fills message, systemInstruction
 * (model name) and type (model alias); the assistant screen fills the model and prompt fields.
 */
data class ChatMessage(
    val message: String? = null,
    val systemInstruction: String? = null,
    val type: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val incomingModelId: String? = null,
    val modelName: String? = null,
    val isUser: Boolean = false,
    val imageUri: String? = null,
    val imageBase64: String? = null,
    val systemPrompt: String? = null,
    val firstMessage: String? = null,
    val id: Long = 0
)
