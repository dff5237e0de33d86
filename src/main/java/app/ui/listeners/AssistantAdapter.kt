/*
 * An expandable list of assistant groups. items is the flat list actually shown, rebuilt from
 * groups and the set of open groups on each toggle. Every row is a plain TextView; groups and
 * assistants differ only in padding, text source and the kind passed to ActionClickListener.
 */
package app.ui.listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantModel
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantsModel

/**
 * Assistants list: one row per group, each followed by its assistants while it is open. A row click
 * hands the group (kind 3) or the assistant (kind 0) to onItemClick.
 */
class AssistantAdapter(val groups: List<AiAssistantsModel>, val onItemClick: (Any) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Membership uses the group model's equals and hashCode.
     */
    private val openGroups = mutableSetOf<AiAssistantsModel>()
    /**
     * Starts as the groups alone, so nothing is expanded until toggle is called.
     */
    var items: List<Any> = groups

    /** Shows the group's assistants beneath it, or hides them again. */
    fun toggle(group: AiAssistantsModel) {
        // remove returns false when the group wasn't open, and the group is then added, so one
        // call flips its state.
        if (!openGroups.remove(group)) openGroups.add(group)
        // For example, groups A and B with only A open give A, A's assistants, then B; the order
        // always follows groups.
        items = groups.flatMap { if (it in openGroups) listOf(it) + it.assistants else listOf(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 18f }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView as TextView
        if (item is AiAssistantsModel) {
            text.setPadding(32, 32, 32, 32)
            text.text = item.name
            text.setOnClickListener(ActionClickListener(this, 3, item))
        } else {
            // The wider left padding (96 against 32) indents assistants under their group.
            text.setPadding(96, 24, 32, 24)
            text.text = (item as AiAssistantModel).name
            text.setOnClickListener(ActionClickListener(this, 0, item))
        }
    }
}
