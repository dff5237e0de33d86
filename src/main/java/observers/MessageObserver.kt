/*
 * Each emitted message list, null included, starts a coroutine in the activity's lifecycleScope
 * that hands the list to displayHistoryCoroutine. The scope cancels unfinished work when the
 * activity is destroyed. Separate emissions start separate coroutines.
 */
package observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chat.ChatHistoryItem
import app.chat.actions.displayHistoryCoroutine
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlinx.coroutines.launch

/** Kind 1: each new state of the session's messages is shown in the chat. */
class MessageObserver(private val kind: Int, private val activity: ChatActivity) : Observer<List<ChatHistoryItem>?> {
    override fun onChanged(value: List<ChatHistoryItem>?) {
        activity.lifecycleScope.launch { activity.displayHistoryCoroutine(value) }
    }
}
