/*
 * Looks up every view of the assistant chat layout once, at construction, and exposes them as JVM
 * fields that Java and Kotlin read directly. The toolbar part reuses ToolbarBinding: it passes
 * null for the views only other screens have and fills the views only this chat has.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.R

/**
 * Hand-written view binding of activity_chat_assistant. The callers name some views twice:
 * messageInput = chatET = promptInput, introLayout = suggestionsLayout, introText = welcomeText,
 * suggestionsRecycler = suggestionsList.
 */
class ChatAssistantBinding(@JvmField val root: View) {
    /**
     * Each lookup is declared non-null, so a layout missing one of these ids throws during
     * construction rather than on first use.
     */
    @JvmField val messageInput: EditText = root.findViewById(R.id.messageInput)
    /**
     * The alias holds the same object, so a change made through any of the names shows under all
     * of them.
     */
    @JvmField val chatET = messageInput
    @JvmField val promptInput = messageInput
    @JvmField val sendButton: ImageView = root.findViewById(R.id.sendButton)
    @JvmField val micButton: ImageView = root.findViewById(R.id.micButton)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    @JvmField val typingIndicator: TextView = root.findViewById(R.id.typingIndicator)
    @JvmField val introLayout: LinearLayout = root.findViewById(R.id.introLayout)
    @JvmField val suggestionsLayout = introLayout
    @JvmField val welcomeText: TextView = root.findViewById(R.id.welcomeText)
    @JvmField val introText = welcomeText
    @JvmField val suggestionsList: RecyclerView = root.findViewById(R.id.suggestionsList)
    @JvmField val suggestionsRecycler = suggestionsList
    @JvmField val chatRecycler: RecyclerView = root.findViewById(R.id.chatRecycler)
    /**
     * The lateinit chat views are assigned inside also, before the binding is returned, so reading
     * them through this binding never meets an uninitialized property.
     */
    @JvmField val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar), null, null,
        root.findViewById(R.id.creditsText), root.findViewById(R.id.titleText), null).also {
        it.stopSpeakingButton = root.findViewById(R.id.stopSpeakingButton)
        it.actionButton = root.findViewById(R.id.actionButton)
        it.headerIcon = root.findViewById(R.id.headerIcon)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ChatAssistantBinding(inflater.inflate(R.layout.activity_chat_assistant, null, false))
    }
}
