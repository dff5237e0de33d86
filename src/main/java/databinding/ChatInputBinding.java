/*
 * Wraps an already inflated toolbar row. bind performs no inflation; it only finds the title and
 * the two icons under that view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import deep.ai.art.chat.assistant.R;

/** View binding of R.layout.feedback_toolbar (the feedback screen's included toolbar row). */
public final class ChatInputBinding {
    public final Toolbar toolbar;
    public final TextView title;
    public final ImageView extraIcon;
    public final ImageView endIcon;

    private ChatInputBinding(View view) {
        // The view passed to bind must itself be the Toolbar, or this cast throws.
        toolbar = (Toolbar) view;
        title = view.findViewById(R.id.title);
        extraIcon = view.findViewById(R.id.extraIcon);
        endIcon = view.findViewById(R.id.endIcon);
    }

    public static ChatInputBinding bind(View view) {
        return new ChatInputBinding(view);
    }
}
