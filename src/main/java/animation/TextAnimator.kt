/*
 * Replaces the view's text in one assignment; JvmStatic lets Java call it without INSTANCE.
 */
package animation

import android.widget.TextView

/** Shows a reply that was already typed out once: the whole text at once. */
object TextAnimator {
    @JvmStatic
    fun animateText(view: TextView, text: String) {
        view.text = text
    }
}
