/*
 * Sends the text typed in chatET as a chat turn. A user ChatMessage is built only when both
 * systemPrompt and firstMessage are set. For a new chat (chatId -1, not opened from history) that
 * message is saved first and the returned id becomes chatId. UI steps then run in order on the
 * main dispatcher, and finally the prompt built from the message and chatHistory is sent on the
 * calling context.
 */
package app.chat.actions

import app.chat.ChatMessage
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFactory

suspend fun ChatAssistantActivity.sendChatMessageWithPrompt() {
        val message = (binding.chatET as android.widget.EditText).text.toString()


        val currentSystemPrompt = systemPrompt
        val currentFirstMessage = firstMessage
        val chatMessage = if (currentSystemPrompt != null && currentFirstMessage != null) {
            ChatMessage(
                message = message,
                incomingModelId = modelId,
                modelName = modelName,
                timestamp = System.currentTimeMillis(),
                isUser = true,
                imageUri = imageUri,
                imageBase64 = imageBase64,
                systemPrompt = currentSystemPrompt,
                firstMessage = currentFirstMessage
            )
        } else null

        // A null chatId is not equal to -1, so this branch is skipped and nothing is saved here.
        if (chatId?.toInt() == -1 && !fromHistory) {
            // With no ChatMessage nothing is saved and chatId is set to null.
            chatId = if (chatMessage != null) {
                chatViewModel.saveMessage(chatMessage)
            } else {
                null
            }
            LogFactory.logger.log(chatId.toString())
            if(!fromHistory)
                withContext(Dispatchers.Main) {
                    promptChatActivityCoroutine()
                }
        }

        withContext(Dispatchers.Main) {
            sendChatPrompt(message)
        }
        withContext(Dispatchers.Main) {
            refreshChatUi()
        }
        val newPrompt = buildPrompt(message, chatHistory)
        sendPrompt(newPrompt)

}

/** Launch block of the send click (ActionClickListener kind 8). */
class SendChatMessageWithPrompt(private val owner: ChatAssistantActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.sendChatMessageWithPrompt()
}
