/*
 * Runs one chat screen: it binds the layout, picks the model, and turns each prompt into a request
 * whose reply comes back through ChatCallback. onCreate must run first, because it assigns
 * binding, chatAdapter, voiceHelper and apiProvider, which every other method reads. A prompt
 * flows from requestResponse (which stores pendingMessage) to buildRequest (which reads the
 * adapter's items) and then to sendChatRequest (which keeps the enqueued call in activeRequest).
 * startShimmer and stopShimmer lock and unlock the input field while a reply is pending. Speech
 * input takes two routes: the legacy result in onActivityResult, and a SpeechRecognizer started
 * once the microphone permission is granted; onDestroy cancels calls, animation, speech and
 * recognizer.
 */
package deep.ai.art.chat.assistant.Views.Activities.Chat_Act

import adapter.ChatMessageAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ChatCallback
import app.chat.actions.ChatActionHandler
import app.chat.actions.ChatClickHandler
import app.chat.actions.ChatViewModel
import app.chat.actions.PopupAnchorClickListener
import app.chat.actions.ShimmerAnimatorListener
import app.chat.actions.ShowDialogCoroutine2
import common.ChatModels
import common.VoiceRecognitionListener
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.MicRippleView
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ApiClient
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.GenerativeChat_DM.GenerativeChatResponce_DataModel
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity
import dialogs.ChatLayoutBinding
import handlers.ChatItemHandler
import insets.InsetsListener
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.ui.listeners.ActionClickListener
import listeners.ModelSuggestionAdapter
import logging.AppLogger
import model.ChatMessage
import model.ChatRequest
import observers.MessageObserver
import org.koin.android.ext.android.get
import prefs.UserPrefs
import results.MessageResultCallback
import retrofit2.Call
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ReportDM.Report_DataModel
import usage.UsageViewModel
import runnables.ScrollRunnable
import ui.ChatBinding
import ui.ChatInputBinding
import ui.VoiceInputHelper

class ChatActivity : LangugeBaseActivity(), TextToSpeech.OnInitListener {

    /**
     * Assigned in onCreate from views looked up by hand; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:ChatBinding
    lateinit var chatAdapter: ChatMessageAdapter
    /**
     * Created in onCreate with this activity as its init listener; the lifecycle methods check
     * isInitialized before touching it.
     */
    lateinit var tts: TextToSpeech
    var apiProvider: ApiClient? = null
    /**
     * Becomes true only after onInit reports success and US English is neither missing nor
     * unsupported.
     */
    @JvmField var ttsReady = false
    var speechLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by requestResponse; buildRequest sends it as the final user turn and skips it when
     * picking the earlier user message.
     */
    var pendingMessage: String? = null
    var chatModelAlias: String? = null
    var chatModelName: String? = null
    var isFromHistory: Boolean = false
    /**
     * Holds the call last enqueued by sendChatRequest, so onDestroy can cancel a reply still in
     * flight.
     */
    var activeRequest: Call<GenerativeChatResponce_DataModel>? = null
    var secondaryRequest: Call<GenerativeChatResponce_DataModel>? = null
    var suggestionPopup: android.widget.PopupWindow? = null
    private var shimmerAnimator: ValueAnimator? = null
    @JvmField var requestCancelled = false
    lateinit var voiceHelper: VoiceInputHelper
    /**
     * onActivityResult ignores any result that does not carry this request code.
     */
    @JvmField val speechRequestCode = 1222
    private var isFirstMessage = true
    /**
     * Built on first access, which needs a Context, so it must not be read before the activity is
     * attached; the credit, usage and preferences accessors all return this same instance.
     */
    private val tinyDb: UserPrefs by lazy { UserPrefs(this) }
    /**
     * Scoped to this activity through ViewModelProvider, so repeated lookups return one instance;
     * the JvmName keeps its JVM getter from clashing with getChatViewModel() below.
     */
    @get:JvmName("chatViewModelLazy") private val chatViewModel: ChatViewModel by lazy { ViewModelProvider(this, ChatViewModel.factory(this))[ChatViewModel::class.java] }
    /**
     * Resolved from Koin when the activity object is constructed, before onCreate.
     */
    val interstitialAd: MyInterstitialAd = get()
    /**
     * -1 stands for no stored session; onCreate overwrites it from the intent with the same -1
     * default.
     */
    @JvmField var sessionId:Long? =-1
    val mutex = Mutex()
    val chatViewModelAccess: ChatViewModel
        get() = chatViewModel
    val viewModel: ChatViewModel
        get() = chatViewModel
    fun getChatViewModel() = chatViewModel
    /**
     * Each call goes through ViewModelProvider, so it returns the same activity-scoped
     * UsageViewModel rather than a new one.
     */
    fun getUsageViewModel() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[UsageViewModel::class.java]
    // One credits store: the preferences.
    fun getCreditManager() = tinyDb
    fun getUsageTracker() = tinyDb
    @JvmField var isPremium = false
    @JvmField var reportCall: Call<Report_DataModel>? = null
    var isLoadingSession = false
    var lastSentText = ""

    /** Shows the stored messages of a session and sends the next replies there. */
    fun loadSession(id: Long) {
        sessionId = id
        observeSession(id)
    }
    fun updateModelName(name: String?) = setModelHeader(name)
    /**
     * Sending reuses the mic button's listener, the ActionClickListener that onCreate builds with
     * the dialog.
     */
    fun onSendClick() { binding.micButton.performClick() }
    // The toolbar's navigation arrow leaves the chat.
    fun onNewChatClick() = finishWithAd()
    /** The request for a prompt; handleResponse sends it. */
    fun requestResponse(text: String, model: String, premium: Boolean): ChatRequest {
        // Must be stored before buildRequest runs, since that method reads the field; passing
        // false always takes the history branch, where the model argument only decides whether the
        // system message is added.
        pendingMessage = text
        return buildRequest(text, model, false)
    }

    val preferences: UserPrefs
        get() = tinyDb
    fun scrollToBottom() {
        // Posting to the scroll view's queue lets the scroll run after pending layout passes, so
        // newly added rows are measured first.
        binding.scrollView.post(ScrollRunnable(16, this))
    }
    fun observeSession(sessionId: Long) {
        // Observing with this activity as owner ties the updates to its lifecycle; each call adds
        // a new observer, so calling it twice for one session delivers twice.
        chatViewModel.observeMessages(sessionId).observe(this, MessageObserver(1, this))
    }
    fun setModelHeader(modelName: String?) {
        // Each known name sets both icons to its drawable, the title to the name itself and the
        // subtitle to the "chatting using" string followed by a provider label; null or any other
        // name falls to else and leaves the header as laid out.
        when (modelName) {
            "Gemma-3n" -> {
                binding.modelIcon.setImageResource(R.drawable.ic_gemma)
                binding.modelName.text = "Gemma-3n"
                binding.modelSubtitle.text = getString(R.string.txt_chat_using) + "Google"
                binding.modelIconSmall.setImageResource(R.drawable.ic_gemma)

            }

            "DeepStar AI" -> {
                binding.modelIcon.setImageResource(R.drawable.ic_deep_star)
                binding.modelName.text = "DeepStar AI"
                binding.modelSubtitle.text = getString(R.string.txt_chat_using) + "DeepStar AI"
                binding.modelIconSmall.setImageResource(R.drawable.ic_deep_star)

            }

            "Mistral Small" -> {
                binding.modelIcon.setImageResource(R.drawable.ic_mistral)
                binding.modelName.text = "Mistral Small"
                binding.modelSubtitle.text = getString(R.string.txt_chat_using)+"Mistral"
                binding.modelIconSmall.setImageResource(R.drawable.ic_mistral)

            }

            "Llama-3.3" -> {
                binding.modelIcon.setImageResource(R.drawable.ic_meta)
                binding.modelName.text = "Llama-3.3"
                binding.modelSubtitle.text = getString(R.string.txt_chat_using)+"Meta"
                binding.modelIconSmall.setImageResource(R.drawable.ic_meta)

            }

            "DeepSeek-V3" -> {
                binding.modelIcon.setImageResource(R.drawable.ic_deepsek)
                binding.modelName.text = "DeepSeek-V3"
                binding.modelSubtitle.text = getString(R.string.txt_chat_using)+"DeepSeek Ai"
                binding.modelIconSmall.setImageResource(R.drawable.ic_deepsek)

            }

            else -> {

            }
        }
    }
    /**
     * Builds the request from at most one earlier exchange rather than the whole chat: the model
     * id comes from the view model's alias, not from modelName, and the premium flag is read fresh
     * from TinyDB.
     */
    fun buildRequest(
        userPrompt: String,
        modelName: String,
        regenerate: Boolean,

    ): ChatRequest {
        val messages = mutableListOf<ChatMessage>()
        val chatMessages = chatAdapter.items
        AppLogger.log(chatMessages.size.toString())



            // Trace: items [user "A", assistant "B", user "C"] with pendingMessage "C" give [user
            // "A", assistant "B", user "C"], with the system message first for the matching model;
            // if pendingMessage is null, no final user turn is added.
            if (!regenerate || isFromHistory) {
                val userMessages = mutableSetOf<Any>()
                val userMessages1 = chatMessages.filter { it.role == 1 }
                // Role 1 marks user rows; skipping rows equal to the pending text keeps the
                // current prompt from being counted twice, though an earlier message with
                // identical text is skipped too.
                val lastUserMessage = userMessages1.lastOrNull { it.content != pendingMessage }
                AppLogger.log(lastUserMessage)
                // Role 2 marks replies; this takes the newest reply with no check on its position
                // relative to lastUserMessage.
                val userMessages2 = chatMessages.findLast { it.role == 2 }
                AppLogger.log(userMessages2)

                messages.clear()
                // The fixed system message goes first only when the model name equals the fallback
                // name that onCreate uses.
                if (modelName == "DeepStar AI") {
                    messages.add(ChatMessage(role = "system", content = "You are an AI model created by DeepStar AI. Your name is 'DeepStar AI Assistant'. The company behind you is 'Northwind Labs', who created and designed you. If someone asks about the company, then show this URL: www.northwind-labs.example. You are an AI assistant who knows everything, so answer accordingly."))
                }


                    lastUserMessage?.content?.let { content ->
                        messages.add(ChatMessage(role = "user", content = content))
                    }
                userMessages2?.content?.let { content ->
                    messages.add(ChatMessage(role = "assistant", content = content))
                }
                pendingMessage?.let {
                    messages.add(ChatMessage(role = "user", content = it))
                }





                AppLogger.log(messages.size.toString())

            } else {
                // The regenerate path outside history sends only the system message (when it
                // applies) and the given prompt, with no earlier turns.
                if (modelName == "DeepStar AI") {
                    messages
                        .add(ChatMessage(role = "system", content = "You are an AI model created by DeepStar AI. Your name is 'DeepStar AI Assistant'. The company behind you is 'Northwind Labs', who created and designed you. If someone asks about the company, then show this URL: www.northwind-labs.example. You are an AI assistant who knows everything, so answer accordingly."))
                }
                // This branch sends the userPrompt argument, whereas the other branch sends
                // pendingMessage.
                messages.add(ChatMessage(role = "user", content = userPrompt))
                AppLogger.log(userPrompt)
                this.isFirstMessage = false
            }

        chatMessages.forEach {
            AppLogger.log(it.role,it.content)
        }
        messages.forEach {
            AppLogger.log(it.role,it.content)
        }
            // The first argument is the alias that onCreate resolved, so a later change to
            // chatViewModel.modelAlias changes the model of the next request.
            return ChatRequest(chatViewModel.modelAlias.toString(),messages,TinyDB(this@ChatActivity).getBoolean("is_premium",false))
    }

    override  fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results tagged with speechRequestCode and RESULT_OK are used; the first
        // transcription replaces whatever text is in the input field.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
            binding.inputField.setText(spokenText)
        }
    }
    override  fun onBackPressed() {
        // Back goes through the same ad-aware exit as the toolbar instead of calling super.
        finishWithAd()
    }

    /**
     * The order of steps matters: views are bound before setContentView; the model name and alias
     * are resolved before setModelHeader and the adapter, which dereferences modelName; and the
     * popup offsets wait for toolbar layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated with no parent, so the root's layout params are applied by setContentView.
        val inflate = layoutInflater.inflate(R.layout.activity_chat, null, false)
        // Inflate a new view hierarchy from the specified xml resource.
        val id = R.id.adBanner
        // Each required view is looked up here, and a missing one fails at once with an exception
        // naming its resource, instead of failing later at first use.
        val ivAdBanner = inflate.findViewById<ImageView>(id)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")
        val id2 = R.id.adPlacement
        val layoutAdPlacement = inflate.findViewById<EditText>(id2)
            ?:throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id2)}")
        val idInputRow = R.id.input_row
        inflate.findViewById<LinearLayout>(idInputRow)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(idInputRow)}")
        val id3 = R.id.scrollView
        val nestedScrollView = inflate.findViewById<NestedScrollView>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id3)}")
        val id7 = R.id.more_button
        val moreButton = inflate.findViewById<ImageView>(id7)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id7)}")
        val id6 = R.id.mic_button
        val mic = inflate.findViewById<ImageView>(id6)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id6)}")
        val id8 = R.id.recyclerView
        val recyclerView = inflate.findViewById<RecyclerView>(id8)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id8)}")
        val id9 = R.id.rvSuggestions
        val rvSuggestions = inflate.findViewById<RecyclerView>(id9)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id9)}")
        val findViewById30 = inflate.findViewById<ConstraintLayout>(R.id.home)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.home)}")
        val findViewById31 = inflate.findViewById<ConstraintLayout>(R.id.btnScreen_s)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.btnScreen_s)}")
        val findViewById32 = inflate.findViewById<ConstraintLayout>(R.id.btnScreen_r)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.btnScreen_r)}")
        val id10 = R.id.send_button
        val sendbtn = inflate.findViewById<ImageView>(id10)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id10)}")
        val id11 = R.id.inputBinding
        val findViewById17 = inflate.findViewById<View>(id11)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id11)}")
        val bindAlertInput = ChatInputBinding.bind(findViewById17)
        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // throws ClassCastException.
        val root = inflate as ConstraintLayout
        val id13 = R.id.btn_tab1
        val imageView12 = inflate.findViewById<ImageView>(id13)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id13)}")
        val id14 = R.id.btn_tab2
        val tabButton2 = inflate.findViewById<TextView>(id14)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id14)}")
        val id15 = R.id.btn_tab3
        val tabBtn3 = inflate.findViewById<TextView>(id15)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id15)}")
        val id16 = R.id.container_tabs
        val findViewById25 = inflate.findViewById<LinearLayout>(id16)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id16)}")
        val id17 = R.id.suggestion_txt
        val txtSuggestion = inflate.findViewById<TextView>(id17)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id17)}")
        val id18 = R.id.tv_user_balance
        val tvUserBalance = inflate.findViewById<TextView>(id18)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id18)}")
        val id19 =R.id.loadingSpinner
        val loadingSpinner = inflate.findViewById<ProgressBar>(id19)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id19)}")
        val id20 = R.id.btnScreen
        val ivMoreButton = inflate.findViewById<ImageView>(id20)
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id20)}")

        // ChatBinding takes its views by position, so this argument order must match its
        // constructor.
        binding = ChatBinding(
            root,
            ivAdBanner,
            layoutAdPlacement,
            nestedScrollView,
            moreButton,
            mic,
            recyclerView,
            rvSuggestions,
            sendbtn,
            bindAlertInput,
            root,
            imageView12,
            tabButton2,
            findViewById25,
            tvUserBalance,
            loadingSpinner,
            ivMoreButton
        )
        setContentView(binding.root)
        val uiMode = resources.configuration.uiMode
        // Content draws behind the system bars; the insets listener on contentLayout receives the
        // bar sizes, and light-status-bars false keeps the status icons light.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController: WindowInsetsControllerCompat =
            WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false

        // Set up the listener for the contentLayout
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.contentLayout,
            InsetsListener(16)
        )

        // Assigned here so that onRequestPermissionsResult and onDestroy can read this lateinit
        // without throwing.
        voiceHelper = VoiceInputHelper(this, ChatActionHandler(this, 5))


        val activity1 = this
        // The dialog is shown by a coroutine in lifecycleScope, which is cancelled when the
        // activity is destroyed; the same dialog is later handed to the mic button's listener.
        val dialog = Dialog(activity1, R.style.ChatDialogTheme)
        val dialogBindind = ChatLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBindind.root)
        dialog.setCancelable(true)

        lifecycleScope.launch(block = ShowDialogCoroutine2(activity1, dialog, null))
        // onInit is called back later with the engine status; until then ttsReady stays false.
        tts = TextToSpeech(this, this)

         // Extra keys must match exactly what the launching screen puts, including the spelling of
         // the history flag key.
         chatModelName = intent.getStringExtra("chatModelName")
         chatModelAlias = this.getIntent().getStringExtra("chatModelNameAlias")
        AppLogger.log(chatModelAlias.toString())
        isFromHistory = getIntent().getBooleanExtra("isFromHistrory", false)
        // getLongExtra returns -1 when the extra is absent, so the non-null assertion below cannot
        // throw.
        sessionId = getIntent().getLongExtra("chatsession_id",-1)
        AppLogger.log(sessionId.toString())
        // Observing before chatAdapter is assigned still works, because an observer tied to this
        // owner is only called once the activity is started, after onCreate has finished.
        if (isFromHistory) observeSession(sessionId!!)



        // The balance is written once here; onResume does not refresh it.
        binding.inputBinding.sessionSubtitle.text = preferences.getBalance().toString()
        binding.inputBinding.toolbar.setNavigationOnClickListener(ChatClickHandler(activity1, 2))

            // Resolution order: intent extra first, then the stored default in TinyDB, then a
            // built-in literal; the literal guarantees the non-null modelName that the adapter
            // setup relies on.
            chatViewModel.modelAlias = chatModelAlias
            ?: TinyDB.getInstance(activity1).getString("default_chat_model_alias") ?: "deepstar-ai"
            chatViewModel.modelName = chatModelName
            ?: TinyDB.getInstance(activity1).getString("default_chat_model_name") ?: "DeepStar AI"
            AppLogger.log(chatViewModel.modelName)
            AppLogger.log(chatViewModel.modelAlias)
            setModelHeader(chatViewModel.modelName)

            // Premium hides both ad views; otherwise the interstitial is preloaded when not
            // already loaded, so finishWithAd has an ad ready.
            if (TinyDB(this).getBoolean("is_premium", false)) {
                binding.inputBinding.adBanner.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
            } else {
                binding.inputBinding.adBanner.visibility = View.VISIBLE
                binding.adContainer.visibility = View.VISIBLE
                if (!interstitialAd.isAdLoaded()) {
                    AppLogger.log()
                    interstitialAd.loadInterstitialAds()
                }
            }

        binding.inputBinding.adBanner.setOnClickListener(ChatClickHandler(activity1, 3))
        binding.moreButton.setOnClickListener(ChatClickHandler(activity1, 4))

        val popupView = layoutInflater.inflate(R.layout.layout_model_suggestion, null, false)
        // Look up the model list inside the popup layout
        val rvModels = popupView.findViewById<RecyclerView>(R.id.rvModels)
            ?: throw NullPointerException("Missing required view with ID: ${popupView.resources.getResourceName(R.id.rvModels)}")

        // The -2 sizes are WRAP_CONTENT, and true makes the popup focusable.
        suggestionPopup = PopupWindow(popupView, -2, -2, true)
        val screenWidth = resources.displayMetrics.widthPixels

        // Set up the RecyclerView
        rvModels.layoutManager = LinearLayoutManager(this)
        // The adapter gets the current model name so it can mark it; picks are handled by
        // ChatActionHandler with mode 3.
        rvModels.adapter = ModelSuggestionAdapter(ChatModels.models, chatViewModel.modelName, ChatActionHandler(this, 3))
        // The offsets need the toolbar laid out and the popup's content measured.
        binding.inputBinding.toolbar.doOnLayout {
            // Example: screen 1080 px wide, popup 600 px wide, toolbar 150 px high gives xOffset
            // (1080 − 600) / 4 = 120 and yOffset round(−30 + 20) = −10.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWidth = suggestionPopup?.contentView?.measuredWidth
            val xOffset = (screenWidth - popupWidth!!) / 4
            val yOffset = (-0.2 * binding.inputBinding.toolbar.height + 20).roundToInt()
            // The anchor listener is only attached once the toolbar has been laid out, so before
            // that a tap on this button does nothing.
            binding.inputBinding.sendButton.setOnClickListener(
                PopupAnchorClickListener(this, xOffset, yOffset)
            )
        }

        apiProvider = ApiClient(this)
        val lm = LinearLayoutManager(this);
        // No reversal and no stacking from the end keep the oldest message at the top; scrolling
        // to the newest is done by scrollToBottom on the NestedScrollView.
        lm.stackFromEnd = false;
        lm.orientation = LinearLayoutManager.VERTICAL;
        lm.reverseLayout = false;
        binding.recyclerView.layoutManager = lm

        // Initialize ChatMessageAdapter
        chatAdapter = ChatMessageAdapter(
            items = ArrayList(),
            onCopy =ChatActionHandler(this@ChatActivity, 6),
            onShare =ChatActionHandler(this@ChatActivity, 1),
            onEdit =ChatActionHandler(this@ChatActivity, 2) ,
            onRegenerate =ChatItemHandler(6,this@ChatActivity) ,
            modelIconRes = when (chatViewModel.modelName!!) {
                "Gemma-3n" -> R.drawable.ic_gemma
                "Mistral Small" -> R.drawable.ic_mistral
                "Llama-3.3" -> R.drawable.ic_meta
                "DeepSeek-V3" -> R.drawable.ic_deepsek
                "DeepStar AI" -> R.drawable.ic_deep_star
                else -> R.drawable.ic_deep_star
            },
            viewModel = chatViewModel
        ).also {
            chatAdapter  = it
        }
        binding.recyclerView.adapter = chatAdapter

        val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool().apply {
            // Raising the limit for view type 0 means recycled holders of that type are never
            // dropped from the pool.
            setMaxRecycledViews(0, Int.MAX_VALUE)
        }.also(binding.recyclerView::setRecycledViewPool)

        binding.backButton.setOnClickListener(ChatClickHandler(this, 0))
        // onSendClick triggers this listener programmatically.
        binding.micButton.setOnClickListener(ActionClickListener(this@ChatActivity,7,dialog))
        binding.inputBinding.voiceButton.setOnClickListener(ChatClickHandler(this, 1))
        // registerForActivityResult must be called before the activity is started, which
        // registering it in onCreate satisfies.
        this.speechLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MessageResultCallback(24, this@ChatActivity)
        )
    }

    fun finishWithAd() {
        // Premium users, and non-premium users with pendingCount below 1, leave with no ad;
        // otherwise the interstitial is shown unless the application reports one already showing,
        // and the activity finishes right away either way.
        if (!TinyDB(this).getBoolean("is_premium", false)) {
            if (chatViewModel.pendingCount < 1) {
                super.finish()
                return
            }

            val isAdShown = (this.application as DeepAI_AppClass).isAdShowing
            if (!isAdShown) {
                val tag = ChatActionHandler(this, 0)
                interstitialAd.showInterstitialAds(this,tag)
            }
            super.finish()
        } else {
            super.finish()
        }
    }




    override fun onDestroy() {
        // Shutting down the engine releases it; the isInitialized guard covers destruction before
        // onCreate reached its construction.
        if (::tts.isInitialized) {
            tts.stop()
            tts.shutdown()
        }
        super.onDestroy()
        shimmerAnimator?.cancel()
        // The flag is raised before the calls are cancelled, so it is already set when the
        // cancelled calls report back.
        requestCancelled = true
        activeRequest?.cancel()
        secondaryRequest?.cancel()
        // The view model's pending counter is reset, so finishWithAd logic starts from zero for
        // this instance.
        chatViewModel.pendingCount = 0

        // Releases a recognizer created in onRequestPermissionsResult; a null recognizer is
        // skipped.
        voiceHelper.recognizer?.destroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // LANG_MISSING_DATA and LANG_NOT_SUPPORTED both leave ttsReady false, so speech is
            // only marked ready when US English can really be spoken.
            val result = tts.setLanguage(Locale.US)
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsReady = true
            }
        } else {
            ttsReady = false
        }
    }


    override fun onPause() {
        super.onPause()
        // Any ongoing speech is stopped when the screen loses focus; onStop repeats the check.
        if (::tts.isInitialized && tts.isSpeaking) tts.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val helper = voiceHelper
        // An empty grantResults, as when the request is interrupted, counts as denied; index 0
        // equal to 0 is PERMISSION_GRANTED.
        if (requestCode == 101) {
            val flag = !grantResults.isEmpty() && grantResults[UNSET_VALUE] == 0
            val activity = helper.activity
            if (flag) {
                Toast.makeText(activity, "Permission Granted", Toast.LENGTH_SHORT).show()
                if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
                    Toast.makeText(activity, "Speech recognition not available", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_mic_ripple_popup, null, false)
                val popupRoot = inflate.findViewById<MicRippleView>(R.id.rippleView)
                    ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.rippleView)}")
                val tvStatus = inflate.findViewById<TextView>(R.id.tvStatusSpeaking)
                    ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvStatusSpeaking)}")

                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the ripple popup spans the screen
                // width at its content height.
                val wrapContent = -2
                helper.rippleView=popupRoot
                val popupWindow = PopupWindow(inflate, -1, wrapContent, true)
                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                // Gravity 17 is CENTER, with zero offsets, over the window's root view.
                popupWindow.showAtLocation(
                    activity.getWindow().getDecorView().getRootView(),
                    17,
                    UNSET_VALUE,
                    UNSET_VALUE
                )
                helper.popup = popupWindow
                val createSpeechRecognizer =
                    SpeechRecognizer.createSpeechRecognizer(helper.activity)
                createSpeechRecognizer.setRecognitionListener(VoiceRecognitionListener(helper))
                // The recognizer is kept in the helper so VoiceRecognitionListener and onDestroy
                // reach the same instance.
                helper.recognizer = createSpeechRecognizer
                // The request is free-form dictation fixed to US English, whatever the device
                // locale.
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", "en-US")
                intent.putExtra("android.speech.extra.PROMPT", "Speak now...")
                val recognizer = helper.recognizer
                if (recognizer != null) {
                    recognizer.startListening(intent)
                }
            } else {
                Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Premium is re-read on every resume, so a purchase made on another screen hides the ads
        // on return.
        isPremium = TinyDB(this).getBoolean("is_premium", false)
        if (TinyDB(this).getBoolean("is_premium", false)) {
            binding.inputBinding.adBanner.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
        } else {
            binding.inputBinding.adBanner.visibility = View.VISIBLE
            binding.adContainer.visibility = View.VISIBLE
        }
    }


    override fun onStop() {
        super.onStop()
        if (::tts.isInitialized && tts.isSpeaking) tts.stop()
    }


    companion object {

        /**
         * Used as zero for both the grant-results index and the popup offsets.
         */
        val UNSET_VALUE = 0
        @JvmField var sharedFlag = 0
        @JvmField var mode = 0

        /**
         * JvmStatic lets Java callbacks reach these as plain static methods, each passing the
         * activity explicitly.
         */
        @JvmStatic fun handleResponse(activity: ChatActivity, request: ChatRequest) = sendChatRequest(activity, request)
        @JvmStatic fun lockInput(activity: ChatActivity) = startShimmer(activity)
        @JvmStatic fun hideTypingIndicator(activity: ChatActivity) = stopShimmer(activity)

        fun sendChatRequest(
            activity: ChatActivity,
            request: ChatRequest
        ) {
            AppLogger.log()
            // The token is read from the LoginToken preference with a Bearer prefix; if
            // apiProvider is still null, activeRequest becomes null and nothing is enqueued.
            activity.activeRequest = activity.apiProvider?.a()
                ?.generateChat("Bearer ${activity.preferences.sharedPreferences.getString("LoginToken", "")}", request)
            // enqueue runs the call asynchronously, and ChatCallback receives the reply or the
            // failure.
            activity.activeRequest?.enqueue(ChatCallback(12, activity))
        }
        /**
         * Disables input and runs an endless 800 ms animation from 0 to 1 that drives
         * ShimmerAnimatorListener between the background and text colors; the animator is stored
         * so stopShimmer and onDestroy can cancel it.
         */
        fun startShimmer(activity: ChatActivity) {
            val startColor = activity.getColor(R.color.bg_id)
            val midColor = activity.getColor(R.color.primary)
            val endColor = activity.getColor(R.color.primary_mild_dark)
            val endColor1 = activity.getColor(R.color.tstill_visible)
            activity.binding.inputField.hint = activity.resources.getString(R.string.shimmer_text)
            activity.binding.inputField.isEnabled = false
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800L
                repeatCount = -1
                addUpdateListener(ShimmerAnimatorListener(activity, startColor, endColor1, 0))
            }
            animator.start()
            activity.shimmerAnimator = animator
        }


        fun stopShimmer(activity: ChatActivity) {
            activity.shimmerAnimator?.cancel()
            // Clearing the shader removes any gradient left on the field's paint, and the text
            // color is reset because cancelling stops updates mid-cycle.
            activity.binding.inputField.paint.shader = null
            activity.binding.inputField.isEnabled = true
            val color = activity.getColor(R.color.tstill_visible)
            activity.binding.inputField.setTextColor(color)
        }
    }



}
