/*
 * Serves as a Function1 for MainActivity. The kind, fixed at construction, picks one of two
 * actions, and the result is always Unit.
 */
package mainactions;

import android.content.Intent;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import events.AppEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logtree.LogTree;

/**
 * MainActivity callbacks taking one value: kind 0 the app-update info, kind 1 a model picked in
 * the home page's model list (opens the chat with that model).
 */
public final class CallbackAction implements Function1<Object, Unit> {
    public final MainActivity activity;
    private final int kind;

    public CallbackAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Kind 0 only logs the value's string form; any non-zero kind treats the value as a chat
        // model.
        if (kind == 0) {
            LogTree.log("update info: " + value);
        } else {
            // The cast requires an AppEvents.AiModel; any other value throws ClassCastException.
            AppEvents.AiModel model = (AppEvents.AiModel) value;
            // Passes both the display name and the alias to ChatActivity, under the keys
            // chatModelName and chatModelNameAlias.
            activity.startActivity(new Intent(activity, ChatActivity.class)
                    .putExtra("chatModelName", model.name)
                    .putExtra("chatModelNameAlias", model.alias));
        }
        return Unit.INSTANCE;
    }
}
