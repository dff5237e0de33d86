/*
 * Puts ChatAssistantActivity's input area into a busy state: the hint becomes
 * generating_your_response, the send button is disabled and made non-clickable, the progress bar
 * and typing indicator are shown, and the send icon becomes the unreliable drawable. It is the
 * inverse of the idle-state resets in this package, though those act on ChatActivity's binding,
 * not this one. All steps run in a single invokeSuspend call.
 */
package app.chat.actions;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import databinding.ChatAssistantBinding;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatAssistantActivity activity;

    public LoadingStateCoroutine(ChatAssistantActivity chatAssistantActivity, Continuation continuation) {
        super(2, continuation);
        this.activity=chatAssistantActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the activity is passed to the new instance; no state is carried between starts.
        return new LoadingStateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body runs at once with Unit as its resume value.
        return ((LoadingStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the views change.
        ResultKt.throwOnFailure(result);
        ChatAssistantBinding assistantBinding = this.activity.binding;
        // Holds the last binding read; it stays null only when the throw below fires, and that
        // throw ends the method first.
        ChatAssistantBinding assistantBinding2 = null;
        if (assistantBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding = null;
        }
        ((EditText) assistantBinding.messageInput).setHint(this.activity.getResources().getString(R.string.generating_your_response));
        ChatAssistantBinding assistantBinding3 = this.activity.binding;
        if (assistantBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding3 = null;
        }
        ((ImageView) assistantBinding3.sendButton).setEnabled(false);
        ChatAssistantBinding assistantBinding4 = this.activity.binding;
        if (assistantBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding4 = null;
        }
        ((ImageView) assistantBinding4.sendButton).setClickable(false);
        ChatAssistantBinding assistantBinding5 = this.activity.binding;
        if (assistantBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding5 = null;
        }
        ((ProgressBar) assistantBinding5.progressBar).setVisibility(0);
        ChatAssistantActivity.showTypingIndicator(this.activity);
        ChatAssistantBinding assistantBinding6 = this.activity.binding;
        if (assistantBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding6 = null;
        }
        ((ProgressBar) assistantBinding6.progressBar).setVisibility(0);
        ChatAssistantBinding assistantBinding7 = this.activity.binding;
        if (assistantBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            assistantBinding2 = assistantBinding7;
        }
        ((ImageView) assistantBinding2.sendButton).setImageResource(R.drawable.unreliable);
        return Unit.INSTANCE;
    }
}
