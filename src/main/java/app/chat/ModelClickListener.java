/*
 * Click handler for a ModelAdapter row. Kind 0 passes the message at the stored position to
 * onItemClick, and any other kind passes that message's id to onItemDelete.
 */
package app.chat;

import android.view.View;

import java.util.List;

import model.ChatMessage;

public final class ModelClickListener implements View.OnClickListener {
    public final ModelAdapter adapter;
    public final int position;
    public final int kind;

    /**
     * position is the adapter index given at bind time. A click reads the adapter's list at that
     * index, and List.get throws if the list has since shrunk below it.
     */
    public ModelClickListener(ModelAdapter modelAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = modelAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ModelAdapter modelAdapter = this.adapter;
                int i = this.position;
                List list = modelAdapter.items;
                // A null list or a null element makes the click do nothing.
                if (list != null) {
                    ChatMessage chatMessage = (ChatMessage) list.get(i);
                    if (chatMessage != null) {
                        modelAdapter.onItemClick.invoke(chatMessage);
                        break;
                    }
                }
                break;
            default:
                ModelAdapter modelAdapter2 = this.adapter;
                int i2 = this.position;
                List list2 = modelAdapter2.items;
                if (list2 != null) {
                    ChatMessage chatMessage2 = (ChatMessage) list2.get(i2);
                    if (chatMessage2 != null) {
                        modelAdapter2.onItemDelete.invoke(chatMessage2.id);
                    }
                }
                break;
        }
    }
}
