/*
 * Handles the first send of the input field's text. It follows the retry path, but after saving it
 * loads the session instead of refreshing it. It shows a loading state instead of resetting the
 * input and passes a callback of kind 0.
 */
package app.chat.actions

import app.chat.ChatMessage
import app.chat.LogFactory
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatActivity.sendMessageCoroutine2() {
    val messageText = binding.inputField.text.toString()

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

    // When the session is unsaved (id -1) and a title and subtitle exist, saveMessage supplies the
    // real id before anything is sent.
    if (chatMessage != null && sessionId?.toInt() == -1) {
        if (!isLoadingSession) {
            sessionId = viewModel.saveMessage(chatMessage)
            LogFactory.logger.log(sessionId.toString())
            if (!isLoadingSession) {
                withContext(Dispatchers.Main) { loadSessionCoroutine() }
            }
        }
    }

    // The UI change must run on Dispatchers.Main, because this function may be running elsewhere.
    withContext(Dispatchers.Main) { showLoadingStateCoroutine() }

    lastSentText = messageText
    // While sessionId stays -1, no send happens, but lastSentText is still updated.
    if (sessionId == null || sessionId?.toInt() != -1) {
        viewModel.sendMessageWithResult(
            sessionId!!,
            messageText,
            1,
            "user",
            ChatSessionCallback(this, messageText, 0)
        )
    }
}

/**
 * Adapts sendMessageCoroutine2 to a suspend (CoroutineScope) -> Unit so a coroutine builder can
 * launch it.
 */
class SendMessageCoroutine2(private val activity: ChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.sendMessageCoroutine2()
}
