/*
 * Each invoke calls the activity's scrollToBottom and returns Unit; it does nothing else.
 */
package handlers

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity

/** Kind 6: after a reply is typed out, scroll the chat to its end. */
class ChatItemHandler(private val kind: Int, private val activity: ChatActivity) : () -> Unit {
    override fun invoke() = activity.scrollToBottom()
}
