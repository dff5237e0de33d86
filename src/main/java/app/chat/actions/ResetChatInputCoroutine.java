/*
 * Puts the chat screen into its waiting-for-reply state: the typed text is cleared, prompt
 * suggestions hidden, the model picker disabled and the action button hidden, the keyboard put
 * away, input and send locked, the progress bar shown and the send icon swapped for a stop icon.
 * It changes views, so it must run on the main thread. Each step re-reads activity.binding and
 * throws UninitializedPropertyAccessException if it was never set, which stops the sequence part
 * way with earlier steps already applied.
 */
package app.chat.actions;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import ui.ChatBinding;
import ui.ChatInputBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import keyboard.KeyboardUtils;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetChatInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public ResetChatInputCoroutine(ChatActivity chatActivity, Continuation completion) {
        super(2, completion);
        this.activity = chatActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // No per-run state, so create only builds a fresh instance around the same activity.
        return new ResetChatInputCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once; the scope argument is only cast.
        return ((ResetChatInputCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatActivity chatActivity = this.activity;
        ChatBinding chatBinding = chatActivity.binding;
        if (chatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) chatBinding.messageInput).getText().clear();
        ChatBinding chatBinding2 = chatActivity.binding;
        if (chatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the hidden prompt views give up their layout space.
        chatBinding2.promptsLayout.setVisibility(8);
        ChatBinding chatBinding3 = chatActivity.binding;
        if (chatBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) chatBinding3.promptsList).setVisibility(8);
        ChatBinding chatBinding4 = chatActivity.binding;
        if (chatBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ChatInputBinding) chatBinding4.inputBar).modelButton.setEnabled(false);
        ChatBinding chatBinding5 = chatActivity.binding;
        if (chatBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ChatInputBinding) chatBinding5.inputBar).actionButton.setVisibility(8);
        // With the keyboard up it is hidden for messageInput and that field loses focus; otherwise
        // dismissKeyboard is called with the activity alone.
        if (KeyboardUtils.isKeyboardVisible(chatActivity)) {
            ChatBinding chatBinding6 = chatActivity.binding;
            if (chatBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeyboardUtils.hideKeyboard(chatActivity, (EditText) chatBinding6.messageInput);
            ChatBinding chatBinding7 = chatActivity.binding;
            if (chatBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeyboardUtils.clearFocus(chatActivity, (EditText) chatBinding7.messageInput);
        } else {
            KeyboardUtils.dismissKeyboard(chatActivity);
        }
        ChatBinding chatBinding8 = chatActivity.binding;
        if (chatBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) chatBinding8.messageInput).setEnabled(false);
        // ChatActivity.lockInput is a static helper taking the activity; it runs after the text
        // field is disabled and before the send button is changed.
        ChatActivity.lockInput(chatActivity);
        ChatBinding chatBinding9 = chatActivity.binding;
        if (chatBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) chatBinding9.sendButton).setEnabled(false);
        // The send button is both disabled and made non-clickable, so taps do nothing even though
        // its icon turns into a stop icon below.
        ChatBinding chatBinding10 = chatActivity.binding;
        if (chatBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) chatBinding10.sendButton).setClickable(false);
        ChatBinding chatBinding11 = chatActivity.binding;
        if (chatBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) chatBinding11.progressBar).setVisibility(0);
        // 0 is View.VISIBLE: the progress bar shows while a reply is pending.
        ChatBinding chatBinding12 = chatActivity.binding;
        // The final step returns Unit when binding is set; otherwise it reaches the same
        // uninitialized-binding exception as the earlier checks.
        if (chatBinding12 != null) {
            ((ImageView) chatBinding12.sendButton).setImageResource(R.drawable.icon_stop_button);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
