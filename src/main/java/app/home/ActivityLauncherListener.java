/*
 * Click listener that opens one of two activities from the home fragment: action 0 starts the
 * in-app purchase screen, and any other value starts the chat screen, each through an Intent built
 * from the fragment's context.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;

public final class ActivityLauncherListener implements View.OnClickListener {
    public final int action;
    public final ChatHomeFragment host;

    public ActivityLauncherListener(ChatHomeFragment chatHomeFragment, int i) {
        this.action = i;
        this.host = chatHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatHomeFragment fragment = this.host;
        switch (this.action) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), InAppPurchaseActivity.class));
                return;
            default:
                // Action 1, set on the chat container, lands here.
                fragment.startActivity(new Intent(fragment.requireContext(), ChatActivity.class));
                return;
        }
    }
}
