/*
 * Wraps an ActionClickListener made from the same dialog, kind and activity, and passes every
 * click straight to it.
 */
package clicks;

import android.view.View;

import app.ui.listeners.ActionClickListener;

/**
 * Exit-dialog confirm click: the exit branch (kind outside 0..9) of ActionClickListener, which
 * dismisses the dialog and closes the app.
 */
public final class DialogActionListener implements View.OnClickListener {
    private final ActionClickListener action;

    public DialogActionListener(Object dialog, int kind, Object activity) {
        // Built once per listener, so every click goes through the same ActionClickListener.
        this.action = new ActionClickListener(dialog, kind, activity);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
