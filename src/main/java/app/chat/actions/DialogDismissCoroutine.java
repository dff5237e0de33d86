package app.chat.actions;

import android.app.Dialog;

import continuation.Resumable;
import core.UnitValue;
import functions.BiCallback;
import logging.LogFactory;
import results.ResultChecks;
import suspending.SuspendBlock;

/**
 * Takes a Boolean: true dismisses the dialog, while false only logs.
 */
public final class DialogDismissCoroutine extends SuspendBlock implements BiCallback {
    public final Dialog dialog;
    public boolean shouldDismiss;

    public DialogDismissCoroutine(Dialog dialog, Resumable completion) {
        super(2, completion);
        this.dialog = dialog;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        DialogDismissCoroutine dialogDismissCoroutine = new DialogDismissCoroutine(this.dialog, completion);
        // The flag is copied into a fresh instance, so each invocation keeps its own value.
        dialogDismissCoroutine.shouldDismiss = ((Boolean) value).booleanValue();
        return dialogDismissCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        DialogDismissCoroutine dialogDismissCoroutine = (DialogDismissCoroutine) create(Boolean.valueOf(booleanValue), (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is always returned.
        dialogDismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.shouldDismiss) {
            LogFactory.logger.log(new Object[0]);
            this.dialog.dismiss();
        } else {
            LogFactory.logger.log(new Object[0]);
        }
        return UnitValue.INSTANCE;
    }
}
