/*
 * Handles the main screen's two toolbar buttons, choosing by kind. Kind 0 switches to the settings
 * page, and any other value starts InAppPurchaseActivity with no extras.
 */
package mainactions;

import android.content.Intent;
import android.view.View;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

/**
 * Toolbar clicks of the main screen: kind 0 the action button (goes to the settings page), kind 1
 * the premium button (opens the purchase screen).
 */
public final class ViewClickAction implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public ViewClickAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Going through the bar rather than the pager updates the bar's highlight and fires
            // its item-selected listener, just as a tap on that item would.
            activity.binding.bottomNav.setSelectedItemId(R.id.nav_third);
        } else {
            activity.startActivity(new Intent(activity, InAppPurchaseActivity.class));
        }
    }
}
