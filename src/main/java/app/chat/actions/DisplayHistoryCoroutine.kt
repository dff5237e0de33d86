/*
 * Shows a loaded chat history while holding the activity's mutex. A null list changes nothing. A
 * non-empty list clears the input field, hides the loading and history views and fixes the title
 * to the first item's title. Any non-null list is passed to the adapter.
 */
package app.chat.actions

import android.view.View
import app.chat.ChatHistoryItem
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlinx.coroutines.sync.withLock

internal suspend fun ChatActivity.displayHistoryCoroutine(messages: List<ChatHistoryItem>?) {
    mutex.withLock {
        if (messages != null) {
            if (messages.isNotEmpty()) {
                binding.inputField.text.clear()
                binding.loadingView.visibility = View.GONE
                binding.historyList.visibility = View.GONE
                binding.inputBinding.titleText.text = messages[0].title
                binding.inputBinding.titleText.isEnabled = false
                binding.inputBinding.extraView.visibility = View.GONE
                // Seven or more messages call handleLongHistory, and six or fewer do not.
                if (messages.size > 6) {
                    handleLongHistory()
                }
            }
            // An empty list also reaches the adapter, though none of the views above change.
            chatAdapter.setMessages(messages)
        }
    }
}
