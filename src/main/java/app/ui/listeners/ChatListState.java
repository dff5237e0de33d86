/*
 * An adapter of AppEvents.AiModel rows built in code. Each row is a centred TextView with the
 * model's icon drawn above its name, and a click reports the row's position.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ListItemClickListener;

import events.AppEvents;

import java.util.List;

/**
 * Model list of the home page: one row per AppEvents.AiModel (icon above its name). A row click
 * goes to ListItemClickListener kind 0.
 */
public final class ChatListState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw public list set by the owner. Every element must be an AppEvents.AiModel, or the cast
     * in onBindViewHolder throws.
     */
    public List items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppEvents.AiModel model = (AppEvents.AiModel) items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(model.name);
        // The icon resource goes in the top slot; 0 in the other slots means no drawable there.
        row.setCompoundDrawablesWithIntrinsicBounds(0, model.icon, 0, 0);
        // The listener captures the position at bind time, so it is rebuilt on each bind to keep
        // that position current.
        row.setOnClickListener(new ListItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items == null ? 0 : items.size();
    }
}
