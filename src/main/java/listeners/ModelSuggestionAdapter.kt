/*
 * Builds each row in code as a plain TextView with 24-pixel padding, then binds its title, icon
 * and tap handler for each position.
 */
package listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import models.ModelOption

/** Rows of the model popup; a tap hands the model to onSelect. The current model is marked. */
class ModelSuggestionAdapter(
    private val models: List<ModelOption>, private val selected: String?, private val onSelect: (ModelOption) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        (holder.itemView as TextView).apply {
            // A row is marked when its title equals selected; a null selected marks no row.
            text = if (model.title == selected) "✓ ${model.title}" else model.title
            // model.icon goes on the start side; 0 in the other slots means no drawable there.
            setCompoundDrawablesWithIntrinsicBounds(model.icon, 0, 0, 0)
            // The listener is set on every bind, so a recycled row always reports the model it now
            // shows. onSelect's return value is ignored.
            setOnClickListener { onSelect(model) }
        }
    }

    override fun getItemCount() = models.size
}
