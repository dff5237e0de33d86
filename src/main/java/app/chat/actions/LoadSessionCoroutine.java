package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import checks.NullChecks;
import continuation.Resumable;
import core.UnitValue;
import coroutines.Scope;
import functions.BiCallback;
import logging.LogFactory;
import results.ResultChecks;
import suspending.SuspendBlock;

/**
 * Loads the activity's current session in a single step with no suspension point.
 */
public final class LoadSessionCoroutine extends SuspendBlock implements BiCallback {
    public final ChatActivity activity;

    public LoadSessionCoroutine(ChatActivity chatActivity, Resumable completion) {
        super(2, completion);
        this.activity = chatActivity;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new LoadSessionCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSessionCoroutine) create((Scope) scope, (Resumable) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before any work is done.
        ResultChecks.throwOnFailure(result);
        ChatActivity chatActivity = this.activity;
        Long sessionId = chatActivity.sessionId;
        // sessionId must be set before launch. A null fails here rather than inside loadSession.
        NullChecks.checkNotNull(sessionId);
        chatActivity.loadSession(sessionId);
        LogFactory.logger.log(new Object[0]);
        return UnitValue.INSTANCE;
    }
}
