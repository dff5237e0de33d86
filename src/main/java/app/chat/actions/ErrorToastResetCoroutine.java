/*
 * Returns ChatActivity's input area to idle after an error: shows the there_was_some_error toast,
 * hides the typing indicator, restores the type_your_text hint, re-enables the send button, hides
 * the progress bar and puts the ic_send icon back. The body has no suspension points, so a single
 * invokeSuspend call does all the work. Because it touches views, it has to run on the Android
 * main thread.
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

public final class ErrorToastResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public ErrorToastResetCoroutine(ChatActivity chatActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that Function2 receives from coroutine
        // builders.
        super(2, continuation);
        this.activity=chatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to its own continuation; only the activity is
        // carried over.
        return new ErrorToastResetCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, not used; the new instance runs straight away with Unit as its
        // resume value.
        return ((ErrorToastResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume value before any view is touched.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.there_was_some_error), 0).show();
        ChatActivity.hideTypingIndicator(this.activity);
        ChatBinding chatBinding = this.activity.binding;
        if (chatBinding == null) {
            // Every view access re-reads binding and throws here if it was never assigned.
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
