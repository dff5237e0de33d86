/*
 * Handles a send from the chat screen: it reads chatET and prepares a user ChatMessage when
 * systemPrompt and firstMessage are both non-null. For a fresh quick chat it saves that message to
 * obtain chatId before any UI step runs. It then switches to the main dispatcher for
 * chatActivityCoroutine (fresh chats only), sendMessageCoroutine and loadingStateCoroutine. Lastly
 * it sends the prompt built from the message and chatHistory on the calling context.
 */
package app.chat.actions

import android.widget.EditText
import app.chat.ChatMessage
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFactory

suspend fun ChatAssistantActivity.sendChatMessageWithSession() {
    val message = (binding.chatET as EditText).text.toString()

    val systemPromptLocal = systemPrompt
    val firstMessageLocal = firstMessage
    val quickChatMessage = if (systemPromptLocal != null && firstMessageLocal != null) {
        ChatMessage(
            message = message,
            incomingModelId = modelId,
            modelName = modelName,
            timestamp = System.currentTimeMillis(),
            isUser = true,
            imageUri = imageUri,
            imageBase64 = imageBase64,
            systemPrompt = systemPromptLocal,
            firstMessage = firstMessageLocal,
        )
    } else {
        null
    }

    val savedChatId = chatId
    // Fresh means chatId is exactly -1 and fromHistory is false; a null chatId is never fresh.
    val isNewQuickChat = savedChatId?.toInt() == -1 && !fromHistory
    if (isNewQuickChat) {
        // Without a ChatMessage no save happens and chatId becomes null.
        chatId = if (quickChatMessage != null) {
            chatViewModel.saveMessage(quickChatMessage)
        } else {
            null
        }
        LogFactory.logger.log(chatId.toString())
        if (!fromHistory) {
            withContext(Dispatchers.Main) {
                chatActivityCoroutine()
            }
        }
    }

    withContext(Dispatchers.Main) {
        sendMessageCoroutine(message)
    }

    withContext(Dispatchers.Main) {
        loadingStateCoroutine()
    }

    val newPrompt = buildPrompt(message, chatHistory)
    sendPrompt(newPrompt)
}

/** Launch block of the send click (ActionClickListener kind 8). */
class SendChatMessageWithSession(private val owner: ChatAssistantActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.sendChatMessageWithSession()
}
