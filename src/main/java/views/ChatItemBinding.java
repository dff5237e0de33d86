/*
 * Hand-written view binding for a reply row. inflate creates the item_chat_reply layout without
 * attaching it, then the private constructor looks up each child once by id and keeps it in a
 * final field, so an adapter can reach the icon, text, action bar and buttons without calling
 * findViewById again.
 */
package views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import deep.ai.art.chat.assistant.R;

/** View binding of item_chat_reply (a model's reply row). */
public final class ChatItemBinding {
    public final ConstraintLayout root;
    public final ImageView modelIcon, speakButton, shareButton, itemActionButton, reportButton;
    public final LinearLayout actionsLayout;
    public final TextView messageText;

    private ChatItemBinding(ConstraintLayout root) {
        this.root = root;
        modelIcon = root.findViewById(R.id.reply_model_icon);
        messageText = root.findViewById(R.id.messageText);
        actionsLayout = root.findViewById(R.id.replyActions);
        speakButton = root.findViewById(R.id.speakButton);
        shareButton = root.findViewById(R.id.shareButton);
        // The field name and the id differ: itemActionButton holds the view whose id is
        // copyButton.
        itemActionButton = root.findViewById(R.id.copyButton);
        reportButton = root.findViewById(R.id.reportButton);
    }

    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only for layout parameters, and the caller attaches the row; the
        // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ChatItemBinding((ConstraintLayout) inflater.inflate(R.layout.item_chat_reply, parent, false));
    }
}
