/*
 * Resends the text that is currently in the input field. If no session exists yet, it first saves
 * a message to get a session id and then refreshes the session. It always resets the input on the
 * main thread, records the text as lastSentText and then sends it through the view model.
 */
package app.chat.actions

import app.chat.ChatMessage
import app.chat.LogFactory
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatActivity.retrySendMessageCoroutine() {
    val messageText = binding.inputField.text.toString()

    // This is null when either sessionTitle or sessionSubtitle is null, and then nothing is saved.
    val chatMessage = viewModel.sessionTitle?.let { title ->
        viewModel.sessionSubtitle?.let { subtitle ->
            ChatMessage(
                message = messageText,
                systemInstruction = title,
                type = subtitle,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    // A sessionId of -1 means no session is stored yet. isLoadingSession is checked again after
    // saveMessage suspends, so a load that starts in the meantime blocks the refresh.
    if (chatMessage != null && sessionId?.toInt() == -1) {
        if (!isLoadingSession) {
            sessionId = viewModel.saveMessage(chatMessage)
            LogFactory.logger.log(sessionId.toString())
            if (!isLoadingSession) {
                withContext(Dispatchers.Main) { refreshSessionCoroutine() }
            }
        }
    }

    withContext(Dispatchers.Main) { resetChatInputCoroutine() }

    // This is stored before the send, so the callback and later retries see the same text.
    lastSentText = messageText
    // Skipped while sessionId is still -1. Unlike the first send, the callback is of kind 1 (retry).
    if (sessionId == null || sessionId?.toInt() != -1) {
        viewModel.sendMessageWithResult(
            sessionId!!,
            messageText,
            1,
            "user",
            ChatSessionCallback(this, messageText, 1)
        )
    }
}

/**
 * Wraps the extension as a suspend (CoroutineScope) -> Unit so it can be passed to a coroutine
 * builder. The scope argument is not used.
 */
class RetrySendMessageCoroutine(private val activity: ChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.retrySendMessageCoroutine()
}
