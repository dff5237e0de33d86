/*
 * Shows the chat sessions stored in the database in a RecyclerView and handles a row's two
 * actions. The constructor only sets the layout manager; load must be called to fill the list.
 * Each load reads the sessions off the main thread, maps them to row models and installs a fresh
 * ModelAdapter. open builds an Intent for the matching chat screen, and delete removes the session
 * and its messages and then reloads.
 */
package app.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessage
import app.chat.ModelAdapter
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import persistence.AppDatabase

/**
 * The saved chats of the chat page, newest first: a row reopens its chat (a text chat in
 * ChatActivity, an assistant chat, one with a system prompt, in ChatAssistantActivity), its remove
 * icon deletes the chat with its messages.
 */
class SavedChats(private val fragment: Fragment, private val list: RecyclerView) {
    /**
     * requireContext throws if the fragment isn't attached, so this object must be built while the
     * fragment has a context.
     */
    private val database = AppDatabase.get(fragment.requireContext())

    init {
        list.layoutManager = LinearLayoutManager(fragment.requireContext())
    }

    /** Reads the chats again, so one saved meanwhile appears. */
    fun load() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launch {
            // The query runs on IO and the result comes back on the main thread, where the adapter
            // can be set.
            val sessions = withContext(Dispatchers.IO) { database.chatDao().getAll() }
            val rows = sessions.map {
                // The model label is systemInstruction, or modelName when that is null. custom is
                // true whenever a system prompt exists, which is the same test open uses.
                model.ChatMessage(content = it.message, model = it.systemInstruction ?: it.modelName, custom = it.systemPrompt != null,
                    customName = it.modelName, date = it.timestamp, id = it.id)
            }
            // A click looks up the session with the same id in this load's list, so open gets
            // every column, including the prompt fields that the row model lacks.
            list.adapter = ModelAdapter(rows, { row -> open(sessions.first { it.id == (row as model.ChatMessage).id }) }, { id -> delete(id as Long) })
        }
    }

    private fun open(session: ChatMessage) {
        val context = fragment.requireContext()
        fragment.startActivity(
            if (session.systemPrompt != null) Intent(context, ChatAssistantActivity::class.java)
                .putExtra("assistantName", session.modelName).putExtra("systemPrompt", session.systemPrompt)
                .putExtra("firstMessage", session.firstMessage).putExtra("chatId", session.id).putExtra("fromHistory", true)
            else Intent(context, ChatActivity::class.java)
                .putExtra("chatModelName", session.systemInstruction).putExtra("chatModelNameAlias", session.type)
                .putExtra("isFromHistrory", true).putExtra("chatsession_id", session.id)
        )
    }

    private fun delete(id: Long) {
        fragment.lifecycleScope.launch {
            // The session row is removed first, then its messages by session id, then load runs
            // again so the list drops the chat.
            withContext(Dispatchers.IO) { database.chatDao().delete(id) }
            database.textChatMessageDao().deleteBySession(id)
            load()
        }
    }
}
