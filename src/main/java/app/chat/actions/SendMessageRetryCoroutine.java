package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import continuation.Resumable;
import core.UnitValue;
import coroutines.Scope;
import functions.BiCallback;
import results.ResultChecks;
import suspending.SuspendBlock;

/**
 * Sends text again with the current model name and premium status, then passes the result to the
 * activity.
 */
public final class SendMessageRetryCoroutine extends SuspendBlock implements BiCallback {
    public final ChatActivity activity;
    public final String text;

    public SendMessageRetryCoroutine(ChatActivity chatActivity, String text, Resumable completion) {
        super(2, completion);
        this.activity = chatActivity;
        this.text = text;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new SendMessageRetryCoroutine(this.activity, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendMessageRetryCoroutine) create((Scope) scope, (Resumable) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        ChatActivity chatActivity = this.activity;
        boolean premium = chatActivity.isPremium;
        String modelName = chatActivity.getViewModel().sessionTitle;
        // Falls back to a fixed default name when no model has been chosen.
        if (modelName == null) {
            modelName = "DeepStar AI";
        }
        // The request runs on whichever dispatcher launched this coroutine, and handleResponse
        // receives its result directly.
        ChatActivity.handleResponse(this.activity, chatActivity.requestResponse(this.text, modelName, premium));
        return UnitValue.INSTANCE;
    }
}
