/*
 * Returns ChatActivity's input area to an idle, editable state and, for users who are not premium,
 * refreshes the remaining-use counter. The premium flag is read from TinyDB under is_premium on
 * every run, defaulting to false, so a missing flag counts as not premium. After that it
 * re-enables the text field, hides the typing indicator, restores the hint, re-enables the send
 * button, hides the progress bar and puts ic_send back, all in one invokeSuspend call.
 */
package app.chat.actions;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ui.ChatBinding;
import databinding.ToolbarBinding;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public RestoreInputCoroutine(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        this.activity=chatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Every start builds a new instance for the same activity.
        return new RestoreInputCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast; the body runs at once with Unit.
        return ((RestoreInputCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For a non-premium user a getRemainingCount() of 3 shows "3" in the toolbar credits text;
        // premium users keep whatever that text already shows.
        if (!new TinyDB(this.activity).getBoolean("is_premium", false)) {
            ChatBinding chatBinding = this.activity.binding;
            if (chatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                chatBinding = null;
            }
            ((ToolbarBinding) chatBinding.toolbar).creditsText.setText(String.valueOf(this.activity.getUsageTracker().getRemainingCount()));
        }
        ChatBinding chatBinding2 = this.activity.binding;
        if (chatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding2 = null;
        }
        ((EditText) chatBinding2.messageInput).setEnabled(true);
        ChatActivity.hideTypingIndicator(this.activity);
        ChatBinding chatBinding3 = this.activity.binding;
        if (chatBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding3 = null;
        }
        ((EditText) chatBinding3.messageInput).setHint(this.activity.getResources().getString(R.string.type_your_text));
        ChatBinding chatBinding4 = this.activity.binding;
        if (chatBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding4 = null;
        }
        ((ImageView) chatBinding4.sendButton).setEnabled(true);
        ChatBinding chatBinding5 = this.activity.binding;
        if (chatBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding5 = null;
        }
        ((ImageView) chatBinding5.sendButton).setClickable(true);
        ChatBinding chatBinding6 = this.activity.binding;
        if (chatBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding6 = null;
        }
        ((ProgressBar) chatBinding6.progressBar).setVisibility(8);
        ChatBinding chatBinding7 = this.activity.binding;
        if (chatBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            chatBinding7 = null;
        }
        ((ImageView) chatBinding7.sendButton).setImageResource(R.drawable.ic_send);
        return Unit.INSTANCE;
    }
}
