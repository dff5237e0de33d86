/*
 * Row holder for a chat layout that keeps its binding and two text callbacks, speak and share;
 * TextActionClickListener reads these callbacks from the holder when its buttons are clicked.
 */
package app.chat;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import layouts.ChatLayoutBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ChatLayoutBinding binding;
    public final Function1 onSpeak;
    public final Function1 onTextShare;

    public ActionViewHolder(ChatLayoutBinding chatLayoutBinding, Function1 stringCallback,
                            Function1 stringCallback2
    ) {
        // The binding's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any field is set.
        super((ConstraintLayout) chatLayoutBinding.root);

        this.binding = chatLayoutBinding;
        this.onSpeak = stringCallback;
        this.onTextShare = stringCallback2;
    }
}
