/*
 * Closes the dialog passed at construction whenever the listened view is clicked. The clicked view
 * and the kind argument play no part.
 */
package mainactions;

import android.app.Dialog;
import android.view.View;

/**
 * Click that closes its dialog (exit dialog's cancel button).
 */
public final class DismissAction implements View.OnClickListener {
    private final Dialog dialog;

    public DismissAction(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
