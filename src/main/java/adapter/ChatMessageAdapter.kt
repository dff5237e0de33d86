/*
 * A RecyclerView adapter over a mutable list of chat rows with two row kinds, chosen by each row's
 * role. Role 1 gets a BindingViewHolder that only shows text. Any other role gets a
 * ChatMessageViewHolder, which receives all the callbacks, the icon and the view model.
 * setMessages rebuilds the list from stored history items, reusing rows already present, and then
 * rebinds everything.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.BindingViewHolder
import app.chat.ChatHistoryItem
import app.chat.ChatMessageViewHolder
import app.chat.actions.ChatViewModel
import layouts.ChatLayoutBinding
import views.ChatItemBinding

/**
 * The chat's messages: user rows (role 1) and model replies (role 2) with speak/share/copy/report.
 * onCopy reports, onShare speaks, onEdit shares, onRegenerate scrolls to the end.
 */
class ChatMessageAdapter(
    val items: ArrayList<model.ChatHistoryItem>,
    private val onCopy: (String) -> Any?,
    private val onShare: (String) -> Any?,
    private val onEdit: (String) -> Any?,
    private val onRegenerate: () -> Any?,
    private val modelIconRes: Int,
    private val viewModel: ChatViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Shows the stored rows; a reply that was not shown before is typed out (not on first load). */
    fun setMessages(messages: List<ChatHistoryItem>) {
        // Current rows are indexed by id. When a stored item with the same id arrives, the same
        // object is reused, so its animated flag survives the reload.
        val known = items.associateBy { it.id }
        // This is read before the list is cleared. If the list was empty, every new row gets
        // animated = true; new rows added on later calls get false.
        val firstLoad = items.isEmpty()
        items.clear()
        messages.forEach { m ->
            items.add(known[m.id.toLong()] ?: model.ChatHistoryItem(m.id.toLong(), m.type, m.message).also { it.animated = firstLoad })
        }
        // A full refresh is used because one call can add, drop or reorder any number of rows.
        notifyDataSetChanged()
    }

    /**
     * The role doubles as the view type, which is why onCreateViewHolder compares viewType with 1.
     */
    override fun getItemViewType(position: Int) = items[position].role

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) BindingViewHolder(ChatLayoutBinding.inflate(inflater, parent))
        else ChatMessageViewHolder(ChatItemBinding.inflate(inflater, parent), onCopy, onShare, onEdit, onRegenerate, modelIconRes, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BindingViewHolder) holder.binding.messageText.text = item.text
        else (holder as ChatMessageViewHolder).bind(item, true)
    }

    override fun getItemCount() = items.size
}
