/*
 * Plain row holder that keeps only a chat layout binding and uses its root, cast to
 * ConstraintLayout, as the row's item view.
 */
package app.chat;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ChatLayoutBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ChatLayoutBinding binding;

    public BindingViewHolder(ChatLayoutBinding chatLayoutBinding) {
        super((ConstraintLayout) chatLayoutBinding.root);
        this.binding = chatLayoutBinding;
    }
}
