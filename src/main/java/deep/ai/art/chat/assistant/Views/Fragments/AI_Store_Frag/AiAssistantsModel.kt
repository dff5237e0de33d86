package deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag

/** A named group of assistants. */
data class AiAssistantsModel(val name: String, val assistants: List<AiAssistantModel>)
