/*
 * Refreshes the chat screen with a message list under chatMutex, so concurrent updates apply one
 * at a time. A null list changes nothing. A non-empty list also clears the input, hides the intro
 * views, shows the first message as a disabled title and hides the toolbar action.
 */
package app.chat.actions

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatHistoryItem
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlinx.coroutines.sync.withLock

suspend fun ChatAssistantActivity.updateChatUi(newMessages: List<ChatHistoryItem>?) {
    chatMutex.withLock {
        newMessages?.let {
            val hasMessages = it.isEmpty().not()
            if (hasMessages) {
                (binding.chatET as EditText).text.clear()
                (binding.introLayout as LinearLayout).visibility = View.GONE
                (binding.introText as TextView).visibility = View.GONE
                (binding.suggestionsRecycler as RecyclerView).visibility = View.GONE
                binding.toolbar.titleText.isEnabled = false
                binding.toolbar.titleText.text = it[0].message.toString()
                binding.toolbar.actionButton.visibility = View.GONE
            }
            // An empty list still reaches the adapter; the scroll goes to the last index, e.g. 2
            // for three messages.
            chatAdapter.updateMessages(it)
            (binding.chatRecycler as RecyclerView).scrollToPosition(it.size - 1)
        }

    }
}
