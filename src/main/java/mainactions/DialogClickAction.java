/*
 * Answers a click on the rationale dialog by launching the activity's permission launcher for
 * POST_NOTIFICATIONS, whichever button was pressed. The grant or refusal arrives later at the
 * callback registered with that launcher, not here.
 */
package mainactions;

import android.content.DialogInterface;

import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

/**
 * OK of the notification-permission rationale: asks for the permission.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public DialogClickAction(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }
}
