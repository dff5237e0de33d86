/*
 * On any subscription event, whatever the SKU, sets is_premium to true in TinyDB and removes the
 * premium button from the layout. Nothing here sets it back to false.
 */
package updates;

import android.view.View;

import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import tabs.TabController;

/**
 * Subscription listener of the main screen: a bought or restored subscription makes the user
 * premium and hides the premium button.
 */
public final class UpdateListener implements TabController.SubscriptionListener {
    private final MainActivity activity;

    public UpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onSubscribed(String sku) {
        new TinyDB(activity).putBoolean("is_premium", true);
        activity.binding.premiumButton.setVisibility(View.GONE);
    }
}
