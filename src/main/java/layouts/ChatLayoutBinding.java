/*
 * Inflates the user message row against its parent without attaching it. The RecyclerView adds the
 * view itself, while the parent still supplies the layout params. messageText is looked up once
 * here rather than on every bind.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import deep.ai.art.chat.assistant.R;

/** View binding of item_chat_user (a user's message row). */
public final class ChatLayoutBinding {
    public final ConstraintLayout root;
    public final TextView messageText;

    private ChatLayoutBinding(ConstraintLayout root) {
        this.root = root;
        this.messageText = root.findViewById(R.id.messageText);
    }

    public static ChatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChatLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.item_chat_user, parent, false));
    }
}
