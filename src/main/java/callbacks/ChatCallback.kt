/*
 * Adapts the typed Retrofit callback of generateChat to Dispatcher, which takes Call<Any> and
 * Response<Any>. Each event is forwarded with the same call, response or error.
 */
package callbacks

import app.core.Dispatcher
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM.GenerativeChatResponce_DataModel
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** generateChat callback: the reply is handled by Dispatcher's chat role (onCallSuccess / onCallFailure). */
class ChatCallback(kind: Int, activity: ChatActivity) : Callback<GenerativeChatResponce_DataModel> {
    /**
     * One Dispatcher per callback, made at construction with this callback's kind and activity.
     */
    private val handler = Dispatcher(kind, activity)

    /**
     * Generic types are erased at runtime, so the unchecked casts pass the same objects on
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<GenerativeChatResponce_DataModel>, response: Response<GenerativeChatResponce_DataModel>) =
        handler.onResponse(call as Call<Any>, response as Response<Any>)

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<GenerativeChatResponce_DataModel>, t: Throwable) = handler.onFailure(call as Call<Any>, t)
}
