/*
 * Reveals the reply one more word per step in the holder's message view, then shows the actions
 * row and calls the holder's scroll callback.
 */
package app.chat

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Types a new reply out a word at a time, then shows its actions and scrolls to the end. */
class SpeakRunnable(private val text: String, private val holder: ChatMessageViewHolder, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Splitting on single spaces turns runs of spaces into empty words, and each one still
        // takes a step.
        val words = text.split(" ")
        for (i in words.indices) {
            holder.binding.messageText.text = words.subList(0, i + 1).joinToString(" ")
            // Each step waits typingDelay × 20 ms. For example, a typingDelay of 2 and five words
            // gives about 200 ms in all.
            delay(holder.typingDelay * 20)
        }
        holder.binding.actionsLayout.visibility = View.VISIBLE
        holder.onScrollToEnd.invoke()
    }
}
