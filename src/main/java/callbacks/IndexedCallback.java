/*
 * Removes the row at the given position from the feedback activity's adapter list and redraws the
 * list.
 */
package callbacks;

import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** (item, position) callback; kind 3 removes that attachment from the feedback screen. */
public final class IndexedCallback implements Function2<Object, Integer, Unit> {
    public final int kind;
    public final FeedBackActivity activity;

    public IndexedCallback(int kind, FeedBackActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object item, Integer position) {
        // Casting to int selects List.remove(int index) over remove(Object), which would look for
        // the boxed Integer as an element. item is not used.
        activity.adapter.items.remove((int) position);
        // A full refresh shifts every later row and gives it a new position.
        activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
