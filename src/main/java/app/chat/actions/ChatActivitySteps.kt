/*
 * Suspend extensions on ChatActivity that run the bodies of its coroutine step classes. runStep
 * casts a body to a suspend lambda with a CoroutineScope receiver and calls it inside a fresh
 * coroutineScope. A step therefore returns only after the body and any children it launched have
 * finished, and their failure is rethrown to the caller.
 */
package app.chat.actions

import android.app.Dialog
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import utils.AppUtils

// The chat screen's UI steps, run by the Java coroutine classes that hold their bodies.
@Suppress("UNCHECKED_CAST")
private suspend fun runStep(block: Any) = coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }

/**
 * Bodies are built with a null completion because the call inside runStep supplies the
 * continuation.
 */
suspend fun ChatActivity.refreshSessionCoroutine() { runStep(RefreshSessionCoroutine(this, null)) }
suspend fun ChatActivity.loadSessionCoroutine() { runStep(LoadSessionCoroutine(this, null)) }
suspend fun ChatActivity.resetChatInputCoroutine() { runStep(ResetChatInputCoroutine(this, null)) }
suspend fun ChatActivity.showLoadingStateCoroutine() { runStep(ShowLoadingStateCoroutine(this, null)) }

/** The pause between the offline dialog's two checks. */
suspend fun ChatActivity.splashLoadBlock() = delay(2000)

/** Dismisses the offline dialog once the device is online again. */
@Suppress("UNCHECKED_CAST")
suspend fun ChatActivity.dialogDismissCoroutine(dialog: Dialog) {
    // Connectivity is read once, before the body runs, and handed to it as its Boolean argument.
    val online = AppUtils.isOnline(this)
    coroutineScope { (DialogDismissCoroutine(dialog, null) as suspend (Boolean) -> Any?)(online) }
}

/** A long history opens scrolled to its end. */
fun ChatActivity.handleLongHistory() = scrollToBottom()
