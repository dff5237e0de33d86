/*
 * Passes the task's result through unchanged as an Object. CallbackAction's kind decides how it is
 * handled and what type it must be.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import mainactions.CallbackAction;

/**
 * Hands a task's result to a MainActivity callback.
 */
public final class SuccessListener implements OnSuccessListener {
    private final CallbackAction action;

    public SuccessListener(CallbackAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(Object result) {
        action.invoke(result);
    }
}
