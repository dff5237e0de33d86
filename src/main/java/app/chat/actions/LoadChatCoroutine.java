/*
 * Loads the chat whose id ChatAssistantActivity holds in chatId, then writes a log entry with no
 * arguments; the whole body runs in one invokeSuspend call with no suspension.
 */
package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import logging.LogFactory;
import trees.LogTree;

public final class LoadChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatAssistantActivity activity;

    public LoadChatCoroutine(ChatAssistantActivity chatAssistantActivity, Continuation continuation) {
        super(2, continuation);
        this.activity=chatAssistantActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadChatCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadChatCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ChatAssistantActivity chatAssistantActivity = this.activity;
        Long chatId = chatAssistantActivity.chatId;
        // chatId must be set before this coroutine is launched; a null id throws
        // NullPointerException here instead of reaching loadChat.
        Intrinsics.checkNotNull(chatId);
        chatAssistantActivity.loadChat(chatId);
        LogTree logger = LogFactory.INSTANCE;
        Object[] args = new Object[0];
        // The logger instance is only null-checked through getClass(); the log call itself goes to
        // the static LogTree.log with an empty argument array.
        logger.getClass();
        LogTree.log(args);
        return Unit.INSTANCE;
    }
}
