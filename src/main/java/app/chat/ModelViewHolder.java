/*
 * Row holder for ModelAdapter, whose views are reached through the ModelItemBinding tag on its
 * root.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ModelViewHolder extends RecyclerView.ViewHolder {
    public ModelViewHolder(View view) {
        super(view);
    }
}
