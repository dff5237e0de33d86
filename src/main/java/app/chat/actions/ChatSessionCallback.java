/*
 * Callback taking a Long that starts sending the held text to the chat model on a fresh
 * IO-dispatcher coroutine scope. Kind 0 launches SendMessageCoroutine and any other kind
 * SendMessageRetryCoroutine; both run the same steps.
 */
package app.chat.actions;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

public final class ChatSessionCallback implements Function1 {
    public final int kind;
    public final ChatActivity activity;
    public final String text;

    public ChatSessionCallback(ChatActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Long) value).getClass();
                // The Long is only checked for null. The new scope is not tied to any lifecycle,
                // so the request keeps running after the activity finishes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageCoroutine(this.activity, this.text, null));
                return Unit.INSTANCE;
            default:
                ((Long) value).getClass();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageRetryCoroutine(this.activity, this.text, null));
                return Unit.INSTANCE;
        }
    }
}
