/*
 * fullScroll(FOCUS_DOWN) moves the scroll view to its bottom. let drops its Boolean result so run
 * returns Unit.
 */
package runnables

import android.view.View
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity

/** Kind 16: scrolls the chat to its last message. */
class ScrollRunnable(private val kind: Int, private val activity: ChatActivity) : Runnable {
    override fun run() = activity.binding.scrollView.fullScroll(View.FOCUS_DOWN).let { }
}
