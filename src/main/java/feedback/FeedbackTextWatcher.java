/*
 * Only afterTextChanged reacts to typing; the other two callbacks are required by TextWatcher and
 * do nothing.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity;

/** Text watcher of the feedback text (kind 0): submit is shown full only for text long enough to send. */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedbackTextWatcher(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the look changes and the button stays clickable. For example, "hello" (5 characters)
     * gives alpha 0.7 and "hello!" (6) gives 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Submit sends only text longer than five characters (FeedbackClickListener).
        activity.binding.btnSubmit.setAlpha(s.length() > 5 ? 1f : 0.7f);
    }
}
