/*
 * Creates a dialog without a title bar. The feature is requested in the constructor because it
 * must come before any content is set.
 */
package exit;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Exit confirmation dialog of the main screen (created there as dialogs.AppDialog).
 */
public class ExitDialog extends AppCompatDialog {
    public ExitDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
