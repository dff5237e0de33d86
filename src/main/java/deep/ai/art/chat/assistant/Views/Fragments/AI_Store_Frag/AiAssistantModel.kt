package deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag

/** One assistant of the list: its name, the system prompt sent with each request and its opening message. */
data class AiAssistantModel(val name: String, val systemPrompt: String, val firstMessage: String)
