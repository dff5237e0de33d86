/*
 * Runs after every edit of the prompt field.
 */
package prompt

import android.text.Editable
import android.text.TextWatcher
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity

/** Keeps the prompt within the screen's maximum length and clears an old error once typing starts. */
class PromptTextWatcher(private val activity: ImageGenActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // The delete re-enters this watcher, but by then the length equals the limit, so it stops.
        // With a limit of 200, a paste reaching 230 characters loses its last 30.
        if (s.length > activity.promptMaxLength) s.delete(activity.promptMaxLength, s.length)
        if (s.isNotEmpty()) activity.binding.promptEditText.error = null
    }
}
