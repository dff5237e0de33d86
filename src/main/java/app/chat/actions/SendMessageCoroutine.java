/*
 * Coroutine body that asks the chat model for a reply to the held text and hands the result to the
 * activity. The premium flag and the model name are read from ChatActivity and its view model when
 * the body runs, not when the instance is made, so a model picked in between is used.
 */
package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;
    public final String text;

    public SendMessageCoroutine(ChatActivity chatActivity, String text, Continuation completion) {
        super(2, completion);
        this.activity = chatActivity;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendMessageCoroutine(this.activity, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendMessageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatActivity chatActivity = this.activity;
        boolean premium = chatActivity.isPremium;
        String modelName = chatActivity.getViewModel().sessionTitle;
        // A null sessionTitle, for example before ChatActionHandler kind 3 has stored a pick,
        // falls back to a fixed default name.
        if (modelName == null) {
            modelName = "DeepStar AI";
        }
        // requestResponse runs first, on this coroutine's thread (IO when launched from
        // ChatSessionCallback), and its result is then passed to the static handleResponse.
        ChatActivity.handleResponse(this.activity, chatActivity.requestResponse(this.text, modelName, premium));
        return Unit.INSTANCE;
    }
}
