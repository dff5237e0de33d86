/*
 * An adapter for a grid of ImageStyle cells, each showing an icon and a name, with at most one
 * cell marked as selected by its key. A tap stores that cell's key, rebinds every cell so the
 * marks are redrawn, and then passes the style to onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import data.ImageStyle
import deep.ai.art.chat.assistant.R

/** The style grid of the image screen; the tapped style is marked and handed to onClick. */
class RatioAdapter(
    private val styles: List<ImageStyle>, var isPremium: Boolean, private val onClick: (ImageStyle) -> Unit
) : RecyclerView.Adapter<RatioAdapter.Holder>() {
    /**
     * Starts at the first style's key. For an empty list it is null, so no cell matches.
     */
    var selectedKey = styles.firstOrNull()?.key

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.itemImage)
        val name: TextView = view.findViewById(R.id.itemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_style, parent, false))

    override fun getItemCount() = styles.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val style = styles[position]
        holder.image.setImageResource(style.icon)
        holder.name.text = style.name
        holder.itemView.isSelected = style.key == selectedKey
        // The selected cell is drawn at full opacity and the others at 0.6, so the choice shows
        // even without a selected-state drawable.
        holder.itemView.alpha = if (holder.itemView.isSelected) 1f else 0.6f
        holder.itemView.setOnClickListener {
            selectedKey = style.key
            // The previous cell's position isn't kept, so a full rebind is the only way to clear
            // its mark.
            notifyDataSetChanged()
            // Runs after selectedKey is set, so the callback already sees this style as selected.
            onClick(style)
        }
    }
}
