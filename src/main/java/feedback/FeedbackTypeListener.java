/*
 * Forwards every checked change straight to FeedBackActivity.updateSelectedItems with the toggled
 * button, so the activity alone decides how the selection changes. Both checking and unchecking
 * reach it.
 */
package feedback;

import android.widget.CompoundButton;

import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity;

/** Checked-change listener of the feedback type toggles (index 0..4); keeps selecteditems in step. */
public final class FeedbackTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackActivity activity;
    public final int index;

    public FeedbackTypeListener(FeedBackActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.updateSelectedItems(button, checked);
    }
}
