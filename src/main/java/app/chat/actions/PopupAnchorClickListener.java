package app.chat.actions;

import android.view.View;
import android.widget.PopupWindow;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import ui.ChatBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the model popup as a drop-down from the input bar's anchor view, at fixed offsets.
 */
public final class PopupAnchorClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int xOffset;
    public final int yOffset;

    public PopupAnchorClickListener(ChatActivity activity, int xOffset, int yOffset) {
        this.activity = activity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.activity.getSuggestionPopup();
        // Does nothing if the popup has not been built. Gravity 17 is Gravity.CENTER.
        if (popupWindow != null) {
            ChatBinding chatBinding = this.activity.binding;
            if (chatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupWindow.showAsDropDown(chatBinding.inputBar.anchorView, this.xOffset, this.yOffset, 17);
        }
    }
}
