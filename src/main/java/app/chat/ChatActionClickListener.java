/*
 * Click handler for one of a chat message row's action buttons. The kind picks which callback of
 * ChatMessageViewHolder gets the item's text: 0 for speak, 1 for share, and any other value for
 * report.
 */
package app.chat;

import android.view.View;

import model.ChatHistoryItem;

public final class ChatActionClickListener implements View.OnClickListener {
    public final ChatHistoryItem item;
    public final ChatMessageViewHolder viewHolder;
    public final int kind;

    public ChatActionClickListener(ChatHistoryItem chatHistoryItem, ChatMessageViewHolder chatMessageViewHolder, int i) {
        this.kind = i;
        this.item = chatHistoryItem;
        this.viewHolder = chatMessageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, not when the listener is made, and a null text makes the
        // click do nothing for every kind.
        switch (this.kind) {
            case 0:
                String str = this.item.text;
                if (str != null) {
                    this.viewHolder.onSpeak.invoke(str);
                    break;
                }
                break;
            case 1:
                String str2 = this.item.text;
                if (str2 != null) {
                    this.viewHolder.onTextShare.invoke(str2);
                    break;
                }
                break;
            default:
                String str3 = this.item.text;
                if (str3 != null) {
                    this.viewHolder.onReport.invoke(str3);
                    break;
                }
                break;
        }
    }
}
