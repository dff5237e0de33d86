/*
 * Shows each RatioSize as an item_style row with its icon and "label ratio" text. The row with the
 * selected key is drawn fully opaque and the rest at 60%. A tap goes to onSelect after selectedKey
 * is updated, or to onPremium for a locked row.
 */
package sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.RatioAdapter
import model.RatioSize
import deep.ai.art.chat.assistant.R

/** The ratio sheet: the first ratio is free, the others are for premium users (onPremium otherwise). */
class RatioSheetAdapter(
    private val isPremium: Boolean, private val sizes: List<RatioSize>, var selectedKey: String,
    private val onSelect: (RatioSize) -> Unit, private val onPremium: (RatioSize) -> Unit
) : RecyclerView.Adapter<RatioAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RatioAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_style, parent, false))

    override fun getItemCount() = sizes.size

    override fun onBindViewHolder(holder: RatioAdapter.Holder, position: Int) {
        val size = sizes[position]
        // For a non-premium user with three sizes, row 0 stays open, while rows 1 and 2 are locked
        // and get the PRO suffix.
        val locked = !isPremium && position > 0
        holder.image.setImageResource(size.icon)
        holder.name.text = "${size.label} ${size.ratio}" + if (locked) " PRO" else ""
        holder.itemView.isSelected = size.key == selectedKey
        holder.itemView.alpha = if (holder.itemView.isSelected) 1f else 0.6f
        holder.itemView.setOnClickListener {
            if (locked) onPremium(size) else { selectedKey = size.key; onSelect(size) }
        }
    }
}
