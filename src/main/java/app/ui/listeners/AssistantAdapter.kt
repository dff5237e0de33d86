package app.ui.listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.Views.Fragments.AI_Store_Frag.AiAssistantModel

/** Assistants list: one row per assistant (its name); a row click hands the assistant to onItemClick. */
class AssistantAdapter(val items: List<AiAssistantModel>, val onItemClick: (AiAssistantModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32); textSize = 18f }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].name
        holder.itemView.setOnClickListener(ActionClickListener(this, 0, items[position]))
    }
}
