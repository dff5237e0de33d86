/*
 * Inflates dialog_offline without a parent and exposes its root view. The cast requires that
 * layout's root element to be a LinearLayout, or inflate throws ClassCastException.
 */
package dialogs;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import deep.ai.art.chat.assistant.R;

/** View binding of dialog_offline (the "no internet" dialog of the chat screens). */
public final class ChatLayoutBinding {
    public final LinearLayout root;

    private ChatLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public static ChatLayoutBinding inflate(LayoutInflater inflater) {
        return new ChatLayoutBinding((LinearLayout) inflater.inflate(R.layout.dialog_offline, null, false));
    }
}
