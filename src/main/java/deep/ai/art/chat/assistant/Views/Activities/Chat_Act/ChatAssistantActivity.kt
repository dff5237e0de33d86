/*
 * Runs the assistant chat screen. onCreate reads the intent, binds views and listeners, and
 * reopens a stored chat when asked. The Java step objects run on the main thread through step,
 * while buildPrompt and sendPrompt turn a history into a request and store the answer as a type 2
 * row. Rows reach the adapter through the view model's observed list, and the adapter's current
 * list is the history the next request reads. Text to speech, speech input and the offline dialog
 * share this activity's lifecycle.
 */
package deep.ai.art.chat.assistant.Views.Activities.Chat_Act

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatHistoryItem
import app.chat.actions.ChatCallbackHandler
import app.chat.actions.ChatClickListener
import app.chat.actions.ChatViewModel
import app.chat.actions.LoadChatCoroutine
import app.chat.actions.LoadingStateCoroutine
import app.chat.actions.SendMessageCoroutine3
import app.chat.actions.showDialogCoroutine
import app.chat.actions.updateChatUi
import app.ui.listeners.ActionClickListener
import common.ChatModels
import databinding.ChatAssistantBinding
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ApiClient
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity
import dialogs.ChatLayoutBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import model.ChatMessage
import model.ChatRequest
import prefs.UserPrefs
import utils.AppUtils

/**
 * Chat with one assistant of the assistants list. The intent carries the assistant's name, system
 * prompt and first message, or a stored chat ("chatId", "fromHistory") to reopen. The first message
 * saves a chat (chatId -1 until then); each prompt goes to the backend with the system prompt, the
 * first message and the history, and the reply is stored under the chat, which the list observes.
 */
class ChatAssistantActivity : LangugeBaseActivity(), TextToSpeech.OnInitListener {

    lateinit var binding: ChatAssistantBinding
    /**
     * Created in onCreate with this activity as its init listener; ttsReady stays false until
     * onInit confirms both the engine and the language.
     */
    lateinit var tts: TextToSpeech
    lateinit var shareLauncher: ActivityResultLauncher<Intent>
    lateinit var chatAdapter: MessagesAdapter
    @JvmField var ttsReady = false
    @JvmField val speechRequestCode = 1223
    /**
     * onCreate replaces it with the intent's value or -1, so after onCreate it is never null.
     */
    @JvmField var chatId: Long? = -1
    var apiClient: ApiClient? = null
    var systemPrompt: String? = null
    var firstMessage: String? = null
    var modelId: String? = null
    var modelName: String? = null
    var imageUri: String? = null
    var imageBase64: String? = null
    var fromHistory = false
    val chatMutex = Mutex()
    /**
     * Lazy, so UserPrefs is built on first use, once the activity has a context.
     */
    private val prefs: UserPrefs by lazy { UserPrefs(this) }
    val chatViewModel: ChatViewModel by lazy { ViewModelProvider(this, ChatViewModel.factory(this))[ChatViewModel::class.java] }
    /**
     * Only as fresh as the last list the adapter received.
     */
    val chatHistory: List<ChatHistoryItem>
        get() = chatAdapter.items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tts = TextToSpeech(this, this)
        // Registered in onCreate because a launcher must exist before the activity starts; its
        // result is ignored.
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        apiClient = ApiClient(this)
        systemPrompt = intent.getStringExtra("systemPrompt")
        firstMessage = intent.getStringExtra("firstMessage")
        modelName = intent.getStringExtra("assistantName")
        // A stored alias wins. Otherwise the first model's subtitle is used, which requires
        // ChatModels.models to be non-empty.
        modelId = TinyDB.getInstance(this).getString("default_chat_model_alias") ?: ChatModels.models[0].subtitle
        fromHistory = intent.getBooleanExtra("fromHistory", false)
        chatId = intent.getLongExtra("chatId", -1)

        binding.toolbar.titleText.text = modelName
        binding.welcomeText.text = firstMessage
        binding.toolbar.creditsText.text = getCreditManager().getCredits().toString()
        binding.toolbar.stopSpeakingButton.setOnClickListener(ChatClickListener(this, 1))
        binding.toolbar.actionButton.setOnClickListener(ChatClickListener(this, 2))
        binding.micButton.setOnClickListener(ChatClickListener(this, 0))
        chatAdapter = MessagesAdapter(this)
        binding.chatRecycler.layoutManager = LinearLayoutManager(this)
        binding.chatRecycler.adapter = chatAdapter

        // Offline dialog, shown by the send click when there is no network.
        val dialog = Dialog(this, R.style.ChatDialogTheme)
        dialog.setContentView(ChatLayoutBinding.inflate(layoutInflater).root)
        dialog.setCancelable(true)
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { showDialogCoroutine(dialog) }
        binding.sendButton.setOnClickListener(ActionClickListener(this, 8, dialog))
        // A history launch without a chatId extra observes id -1.
        if (fromHistory) loadChat(chatId!!)
    }

    // One credits store: the preferences, as in the text chat.
    fun getCreditManager() = prefs

    /** Shows the stored messages of the chat and follows new ones. */
    fun loadChat(id: Long) {
        // The observer follows this activity's lifecycle, so it receives lists only while the
        // activity is started. Each list launches its own updateChatUi.
        chatViewModel.observeMessages(id).observe(this) {
            lifecycleScope.launch { updateChatUi(it) }
        }
    }

    /** Toolbar action: the model that answers, cycled through the models of the text chat. */
    fun onActionClick() {
        val models = ChatModels.models
        // An unknown modelId gives index -1 and so picks the first model. With three models and
        // the third current, (2 + 1) % 3 = 0 wraps back to the first.
        val next = models[(models.indexOfFirst { it.subtitle == modelId } + 1) % models.size]
        modelId = next.subtitle
        Toast.makeText(this, next.title, Toast.LENGTH_SHORT).show()
    }

    // The chat steps, run on the main thread: the Java coroutine bodies of this screen.
    @Suppress("UNCHECKED_CAST")
    private suspend fun step(block: Any) = withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Unit)
    /**
     * step casts each Java step object to a suspend lambda with a CoroutineScope receiver and
     * invokes it on Dispatchers.Main, so an object of any other shape throws ClassCastException.
     * Each pair of names here runs the same step.
     */
    suspend fun promptChatActivityCoroutine() = step(LoadChatCoroutine(this, null))
    suspend fun chatActivityCoroutine() = step(LoadChatCoroutine(this, null))
    suspend fun sendChatPrompt(message: String) = step(SendMessageCoroutine3(this, message, null))
    suspend fun sendMessageCoroutine(message: String) = step(SendMessageCoroutine3(this, message, null))
    suspend fun refreshChatUi() = step(LoadingStateCoroutine(this, null))
    suspend fun loadingStateCoroutine() = step(LoadingStateCoroutine(this, null))

    // The offline dialog flow, as in the text chat: after a pause, the dialog goes once online.
    suspend fun FlowCollector<Unit>.splashLoadBlock() { delay(2000); emit(Unit) }
    /**
     * Checks once, at call time; while the device is offline, the dialog stays up.
     */
    fun dialogCollector(dialog: Dialog) { if (AppUtils.isOnline(this)) dialog.dismiss() }

    /** The request: the assistant's system prompt and first message, the history, then the prompt. */
    fun buildPrompt(message: String, history: List<ChatHistoryItem>): ChatRequest {
        // The two fixed entries go first even when systemPrompt or firstMessage is null; their
        // content is then null.
        val messages = mutableListOf(ChatMessage(role = "system", content = systemPrompt), ChatMessage(role = "assistant", content = firstMessage))
        // The prompt may already be stored as the last row; it is added once, at the end.
        history.dropLastWhile { it.type == 1 && it.message == message }
            .mapTo(messages) { ChatMessage(role = if (it.type == 1) "user" else "assistant", content = it.message) }
        // Example: the history Hi (type 1), Hello! (type 2), Tell a joke (type 1) with the message
        // Tell a joke drops the trailing copy. The request becomes system, first message, user Hi,
        // assistant Hello!, user Tell a joke. Any type other than 1 is sent as assistant.
        messages.add(ChatMessage(role = "user", content = message))
        return ChatRequest(modelId.toString(), messages, AppUtils.isPremiumUser(this))
    }

    /** Sends the request (on the caller's IO thread); the reply is stored under the chat, or an error is shown. */
    suspend fun sendPrompt(prompt: ChatRequest) {
        // With no stored token, the header is Bearer followed by a space.
        val token = prefs.sharedPreferences.getString("LoginToken", "")
        // execute blocks until the reply arrives. runCatching turns any thrown error, such as a
        // network failure, into a null reply, and a null client gives null as well.
        val reply = runCatching { apiClient?.a()?.generateChat("Bearer $token", prompt)?.execute() }.getOrNull()
        val text = reply?.body()?.data?.message
        withContext(Dispatchers.Main) {
            // Success needs a 2xx status and a message. Type 2 is the row kind the adapter shows
            // with reply actions.
            if (reply?.isSuccessful == true && text != null) {
                chatViewModel.sendMessage(2, chatId ?: -1, text, "assistant")
                // Premium users are not charged; other users pay only for a stored reply.
                if (!AppUtils.isPremiumUser(this@ChatAssistantActivity)) getCreditManager().spend(UserPrefs.CHAT_COST)
            } else {
                // No response at all shows the generic error; a response without a usable message
                // shows the queue text.
                Toast.makeText(this@ChatAssistantActivity, getString(if (reply == null) R.string.there_was_some_error else R.string.answer_in_queue), Toast.LENGTH_SHORT).show()
            }
            // These resets run after success and failure alike, so the send controls come back
            // either way.
            binding.toolbar.creditsText.text = getCreditManager().getCredits().toString()
            binding.messageInput.hint = getString(R.string.type_your_text)
            binding.sendButton.isEnabled = true
            binding.sendButton.isClickable = true
            binding.sendButton.setImageResource(R.drawable.ic_send)
            binding.progressBar.visibility = View.GONE
            binding.typingIndicator.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK) {
            // The first result is the recognizer's best match; a null data intent passes null to
            // setText.
            binding.messageInput.setText(data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0))
        }
    }

    override fun onInit(status: Int) {
        // setLanguage runs only after a successful init. Its negative results, missing data or an
        // unsupported language, leave ttsReady false, while country and variant matches count as
        // ready.
        ttsReady = status == TextToSpeech.SUCCESS && tts.setLanguage(Locale.US) >= TextToSpeech.LANG_AVAILABLE
    }

    override fun onDestroy() {
        // The engine is stopped and shut down before the activity is destroyed, which releases it.
        tts.stop()
        tts.shutdown()
        super.onDestroy()
    }

    /** Chat rows; assistant replies carry speak, share and report actions. */
    class MessagesAdapter(private val activity: ChatAssistantActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ChatHistoryItem> = emptyList()

        /**
         * Replaces the list reference and rebinds every row, with no diffing.
         */
        fun updateMessages(messages: List<ChatHistoryItem>) {
            items = messages
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_assistant_message, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.messageText).text = item.message
            // Rows of other types hide the actions but still get the listeners below.
            holder.itemView.findViewById<View>(R.id.replyActions).visibility = if (item.type == 2) View.VISIBLE else View.GONE
            // ChatCallbackHandler kinds: 3 speak, 4 (default) share, 2 report.
            for ((id, kind) in listOf(R.id.speakButton to 3, R.id.shareButton to 4, R.id.reportButton to 2)) {
                // Listeners are set on every bind, so a recycled row acts on its current message;
                // a null message is passed as an empty string.
                holder.itemView.findViewById<View>(id).setOnClickListener { ChatCallbackHandler(activity, kind).invoke(item.message.orEmpty()) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showTypingIndicator(activity: ChatAssistantActivity) {
            activity.binding.typingIndicator.visibility = View.VISIBLE
        }
    }
}
