/*
 * Returns ChatActivity's input area to idle after showing the answer_in_queue toast: it hides the
 * typing indicator, restores the type_your_text hint, re-enables the send button, hides the
 * progress bar and sets the ic_send icon again. It matches the error reset step for step, apart
 * from the message. There are no suspension points, and because it changes views it has to run on
 * the Android main thread.
 */
package app.chat.actions;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import ui.ChatBinding;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WarningToastResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public WarningToastResetCoroutine(ChatActivity chatActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair given to a Function2 coroutine body.
        super(2, continuation);
        this.activity=chatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // A new instance per start, bound to the given continuation and the same activity.
        return new WarningToastResetCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast and otherwise unused; the body then runs with Unit.
        return ((WarningToastResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the toast or any view change.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.answer_in_queue), 0).show();
        // Hides the typing indicator before the input is reset.
        ChatActivity.hideTypingIndicator(this.activity);
        ChatBinding chatBinding = this.activity.binding;
        if (chatBinding == null) {
            // Each binding read throws here if binding was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding = null;
        }
        ((EditText) chatBinding.messageInput).setHint(this.activity.getResources().getString(R.string.type_your_text));
        ChatBinding chatBinding2 = this.activity.binding;
        if (chatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding2 = null;
        }
        ((ImageView) chatBinding2.sendButton).setEnabled(true);
        ChatBinding chatBinding3 = this.activity.binding;
        if (chatBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding3 = null;
        }
        ((ImageView) chatBinding3.sendButton).setClickable(true);
        ChatBinding chatBinding4 = this.activity.binding;
        if (chatBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding4 = null;
        }
        ((ProgressBar) chatBinding4.progressBar).setVisibility(8);
        ChatBinding chatBinding5 = this.activity.binding;
        if (chatBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding5 = null;
        }
        ((ImageView) chatBinding5.sendButton).setImageResource(R.drawable.ic_send);
        return Unit.INSTANCE;
    }
}
