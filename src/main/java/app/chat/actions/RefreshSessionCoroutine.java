/*
 * Coroutine body with the same steps as LoadSessionCoroutine: it reloads ChatActivity's current
 * session through loadSession using the activity's sessionId, then logs. Each run gets a fresh
 * instance from create around the same activity.
 */
package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import logging.LogFactory;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public RefreshSessionCoroutine(ChatActivity chatActivity, Continuation completion) {
        super(2, completion);
        this.activity = chatActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshSessionCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body straight away; the scope is cast but never read.
        return ((RefreshSessionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatActivity chatActivity = this.activity;
        Long sessionId = chatActivity.sessionId;
        // A null sessionId throws NullPointerException here, before loadSession is called, so the
        // activity must set it first.
        Intrinsics.checkNotNull(sessionId);
        chatActivity.loadSession(sessionId);
        LogFactory.logger.log(new Object[0]);
        return Unit.INSTANCE;
    }
}
