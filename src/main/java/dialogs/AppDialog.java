/*
 * Adds no behavior to ExitDialog; its constructor only passes the activity up.
 */
package dialogs;

import android.app.Activity;

import exit.ExitDialog;

/**
 * The exit dialog under the name MainActivity builds it with.
 */
public final class AppDialog extends ExitDialog {
    public AppDialog(Activity activity) {
        super(activity);
    }
}
