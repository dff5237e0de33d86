/*
 * Suspend lambda taking a Boolean: it dismisses the given dialog when the flag is true and leaves
 * it open otherwise, logging in both cases. create copies the flag into a fresh instance, and
 * invoke runs that instance's body at once.
 */
package app.chat.actions;

import android.app.Dialog;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.LogFactory;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DialogDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dialog dialog;
    public boolean shouldDismiss;

    public DialogDismissCoroutine(Dialog dialog, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DialogDismissCoroutine dialogDismissCoroutine = new DialogDismissCoroutine(this.dialog, completion);
        // The flag is stored on the new instance so its body can read it; the instance made by the
        // constructor keeps false.
        dialogDismissCoroutine.shouldDismiss = ((Boolean) value).booleanValue();
        return dialogDismissCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        DialogDismissCoroutine dialogDismissCoroutine = (DialogDismissCoroutine) create(Boolean.valueOf(booleanValue), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is discarded; invoke returns Unit whatever
        // invokeSuspend returns.
        dialogDismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: invoke(true, ...) dismisses the dialog; invoke(false, ...) only logs.
        if (this.shouldDismiss) {
            LogFactory.logger.log(new Object[0]);
            this.dialog.dismiss();
        } else {
            LogFactory.logger.log(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
