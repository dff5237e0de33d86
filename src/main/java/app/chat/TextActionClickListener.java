/*
 * Click handler for an ActionViewHolder row. Kind 0 passes the item's text to onSpeak, and any
 * other kind passes it to onTextShare; unlike ChatActionClickListener, it has no report branch.
 */
package app.chat;

import android.view.View;

import model.ChatHistoryItem;

public final class TextActionClickListener implements View.OnClickListener {
    public final ChatHistoryItem item;
    public final ActionViewHolder viewHolder;
    public final int kind;

    public TextActionClickListener(ChatHistoryItem chatHistoryItem, ActionViewHolder actionViewHolder, int i) {
        this.kind = i;
        this.item = chatHistoryItem;
        this.viewHolder = actionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The text is read when the button is clicked, and a null text leaves both callbacks
        // uncalled.
        switch (this.kind) {
            case 0:
                String str = this.item.text;
                if (str != null) {
                    this.viewHolder.onSpeak.invoke(str);
                    break;
                }
                break;
            default:
                String str2 = this.item.text;
                if (str2 != null) {
                    this.viewHolder.onTextShare.invoke(str2);
                    break;
                }
                break;
        }
    }
}
