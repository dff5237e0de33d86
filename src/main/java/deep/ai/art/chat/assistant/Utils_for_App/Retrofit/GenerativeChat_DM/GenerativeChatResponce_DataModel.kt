/*
 * Gson fills these fields; a missing key leaves the value null, which the chat screen treats as a
 * failed reply.
 */
package deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM

/** Body of a generateChat reply: {"data": {"message": "..."}}. */
class GenerativeChatResponce_DataModel(val data: ChatComp_DataModel? = null)

class ChatComp_DataModel(val message: String? = null)
