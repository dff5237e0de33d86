/*
 * Carries out the visible part of sending one text from ChatAssistantActivity: it clears the
 * input, hides the suggestions area, suggestions list, welcome text and toolbar header icon,
 * disables the toolbar action button, passes the text to the chat view model as a user message,
 * and closes the keyboard. The text is captured at construction and copied into every instance
 * that create builds. Everything runs in one invokeSuspend call without suspending.
 */
package app.chat.actions;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatAssistantBinding;
import databinding.ToolbarBinding;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;

import keyboard.KeyboardUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SendMessageCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatAssistantActivity activity;
    /**
     * The message to send, fixed for the coroutine's lifetime; clearing the input box later does
     * not change it.
     */
    public final String text;

    public SendMessageCoroutine3(ChatAssistantActivity chatAssistantActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity=chatAssistantActivity;
        this.text=str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The captured text goes with the activity into the new instance, so each start sends the
        // same string.
        return new SendMessageCoroutine3(this.activity, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMessageCoroutine3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatAssistantBinding assistantBinding = this.activity.binding;
        // Filled only in the keyboard branch below, and only once the binding is known to be set.
        ChatAssistantBinding assistantBinding2 = null;
        if (assistantBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding = null;
        }
        ((EditText) assistantBinding.messageInput).getText().clear();
        ChatAssistantBinding assistantBinding3 = this.activity.binding;
        if (assistantBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding3 = null;
        }
        ((LinearLayout) assistantBinding3.suggestionsLayout).setVisibility(8);
        ChatAssistantBinding assistantBinding4 = this.activity.binding;
        if (assistantBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding4 = null;
        }
        ((RecyclerView) assistantBinding4.suggestionsList).setVisibility(8);
        ChatAssistantBinding assistantBinding5 = this.activity.binding;
        if (assistantBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding5 = null;
        }
        ((TextView) assistantBinding5.welcomeText).setVisibility(8);
        ChatAssistantBinding assistantBinding6 = this.activity.binding;
        if (assistantBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding6 = null;
        }
        ((ToolbarBinding) assistantBinding6.toolbar).actionButton.setEnabled(false);
        ChatAssistantBinding assistantBinding7 = this.activity.binding;
        if (assistantBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            assistantBinding7 = null;
        }
        ((ToolbarBinding) assistantBinding7.toolbar).headerIcon.setVisibility(8);
        // -1 marks a chat that has no stored id
        if (this.activity.chatId == null || ((int) this.activity.chatId.longValue()) != -1) {
            // Sends the captured text with role "user" under the current chatId; when chatId is -1
            // this step is skipped but the keyboard handling below still runs.
            ChatViewModel chatViewModel = this.activity.getChatViewModel();
            Long chatId = this.activity.chatId;
            Intrinsics.checkNotNull(chatId);
            chatViewModel.sendMessage(1, chatId, this.text, "user");
        }
        // With the keyboard open it is hidden for the message field and the field loses focus;
        // otherwise the activity-wide hide call runs instead.
        if (KeyboardUtils.isKeyboardOpen(this.activity)) {
            ChatAssistantBinding assistantBinding8 = this.activity.binding;
            if (assistantBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                assistantBinding8 = null;
            }
            KeyboardUtils.hideKeyboardFor(this.activity, (EditText) assistantBinding8.messageInput);
            ChatAssistantBinding assistantBinding9 = this.activity.binding;
            if (assistantBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                assistantBinding2 = assistantBinding9;
            }
            KeyboardUtils.clearFocusOf(this.activity, (EditText) assistantBinding2.messageInput);
        } else {
            KeyboardUtils.hideKeyboard(this.activity);
        }
        return Unit.INSTANCE;
    }
}
