/*
 * Click handler shared by several adapters; the kind decides how source is cast and which callback
 * gets the item at the stored position. Kind 0 sends a ChatListState item to the static
 * AppEvents.actionCallback. Kind 1 passes an ImageAttachmentAdapter item to that adapter's
 * callback. Any other kind passes the item plus its position to the same adapter's callback, used
 * as a two-argument function.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.actions.ChatCallbackHandler;
import app.ui.listeners.ChatListState;
import app.ui.listeners.ImageAttachmentAdapter;

import kotlin.jvm.functions.Function1;

import events.AppEvents;

import kotlin.jvm.functions.Function2;

public final class ListItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter source;
    public final int position;
    public final int kind;

    /**
     * source must match the cast for the chosen kind, or onClick throws ClassCastException. The
     * position is fixed here, so a click reads whatever item holds that index at that moment.
     */
    public ListItemClickListener(RecyclerView.Adapter source, int position, int i) {
        this.kind = i;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 actionCallback = AppEvents.actionCallback;
                // When the static callback is null the click does nothing.
                if (actionCallback != null) {
                    ChatListState chatListState = (ChatListState) this.source;
                    actionCallback.invoke(chatListState.items.get(this.position));
                    break;
                }
                break;
            case 1:
                ImageAttachmentAdapter imageAttachmentAdapter = (ImageAttachmentAdapter) this.source;
                ChatCallbackHandler chatCallbackHandler = (ChatCallbackHandler) imageAttachmentAdapter.callback;
                Object imageDto = imageAttachmentAdapter.items.get(this.position);
                chatCallbackHandler.invoke(imageDto);
                break;
            default:
                ImageAttachmentAdapter imageAttachmentAdapter2 = (ImageAttachmentAdapter) this.source;
                Function2 indexedCallback = (Function2) imageAttachmentAdapter2.callback;
                Object imageUri = imageAttachmentAdapter2.items.get(this.position);
                indexedCallback.invoke(imageUri, this.position);
                break;
        }
    }
}
