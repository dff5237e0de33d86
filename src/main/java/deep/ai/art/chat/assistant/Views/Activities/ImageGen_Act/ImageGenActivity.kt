/*
 * Runs the image generator screen, with a prompt field, a grid of styles, a ratio bottom sheet and
 * a generate button, each handled by a listener object built with this activity and a numeric
 * code. Generation goes through startImageGeneration, which counts a premium user's daily use and
 * launches ImageRequestJob on requestScope; requestImage posts the prompt, style, ratio and
 * premium flag through the ApiClient service and passes the reply to ImageResponseCallback.
 * Premium status decides whether the premium button and ads text show and whether a reward ad is
 * loaded. onResume resets the stored daily count once per calendar day, and onDestroy cancels
 * pending request work, dismisses the loading dialog and clears the static event callback.
 */
package deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act

import com.google.android.material.bottomsheet.BottomSheetDialog as n_2

import adapter.RatioAdapter

import ads.AdLoadCallback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.rewarded.RewardItem

import data.ImageGenEvents
import data.StyleData

import databinding.ImageGenBinding
import databinding.ModelBottomSheetBinding

import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ApiClient
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.RewardAdsManager
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity

import factory.ViewModelFactory

import generate.GenerateClickListener

import imagegen.ImageGenCallback
import imagegen.ImageGenClickListener
import imagegen.ImageRequestJob
import imagegen.LoadingDialogJob
import imagegen.PromptActionModeCallback
import imagegen.RatioSheetClickListener
import imagegen.StyleClickCallback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import layouts.LoadingDialogBinding

import loading.LoadingState

import logging.log

import model.RatioSize

import prompt.PromptTextWatcher

import responses.ImageResponseCallback

import selection.SheetItemCallback
import selection.SheetPremiumCallback

import sheet.RatioSheetAdapter

import util.AppUtils

import viewmodel.ImageGenViewModel
import viewmodel.StyleSelectionJob

class ImageGenActivity : LangugeBaseActivity() {
    lateinit var binding: ImageGenBinding
    // Creates the view model on first access
    private val viewModel = lazy(ViewModelFactory(10, this))
    private var apiClient: ApiClient? = null
    private var isGenerating = false
    /**
     * Style key, starting at "default"; startImageGeneration launches the style job only when the
     * style is not "default", "none" or empty.
     */
    var selectedStyle = "default"
    /**
     * Starts equal to the key of ratio_sizes[0], which is also the bottom sheet's default
     * selection.
     */
    var selectedRatio = "potrait"
    val promptMaxLength = 500
    private var rewardItem: RewardItem? = null
    private var pendingPrompt: String? = null
    private var savedResult: String? = null
    /**
     * Set true when a request starts and false in onDestroy; isLoading reads and writes it
     * directly.
     */
    private var isRequestRunning = false
    /**
     * Set in onDestroy and exposed as isClosing.
     */
    private var isDestroyed = false

    companion object {
        private const val initialCount = 0

        /** Starts the request with the picked ratio (option 1) and style (option 2). */
        fun bindResult(activity: ImageGenActivity, prompt: String, ratio: String, style: String) =
            activity.startImageGeneration(activity, prompt, ratio, style)
    }

    // Names the generate flow and the download use for the state above.
    val isClosing get() = isDestroyed
    /**
     * Delegating to a property reference makes every get and set of isLoading act on
     * isRequestRunning itself.
     */
    var isLoading by this::isRequestRunning
    var imagePath: String? = null
    var pendingFile: java.io.File? = null
    var job: Job = Job()
    val resultOption1 get() = selectedRatio
    val resultOption2 get() = selectedStyle
    /**
     * Returns selectedStyle, the same value as resultOption2.
     */
    val adsMode get() = selectedStyle
    val rewardAdsEnabled get() = adsEnabled
    /**
     * True only when ads are enabled and a reward ad is already loaded.
     */
    fun hasFreeGeneration() = canGenerate()
    fun getCreditManager() = getViewModel()

    /**
     * Filled in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var ratio_sizes: List<RatioSize>

    private val handler = Handler(Looper.getMainLooper())
    /**
     * IO scope for image request jobs; onDestroy cancels it, and startImageGeneration builds a new
     * one when it is no longer active.
     */
    private var requestScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private var ratioAdapter: RatioAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ImageGenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ----- Status Bar Setup -----
        val uiMode = resources.configuration.uiMode
        val window: Window = window

        // --- Edge-to-edge status bar style ---
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // False gives light status bar icons, suited to a dark bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // Pads only left, right and bottom, so content still draws under the status bar at the
        // top.
        ViewCompat.setOnApplyWindowInsetsListener(/* view = */ findViewById(R.id.mainParent),) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left, right = systemBars.right, bottom = systemBars.bottom
            )
            // Returning the insets unconsumed lets child views see them as well.
            insets
        }

        // Each entry holds an icon, a key used as selectedRatio, a display name and its aspect
        // text; for example "potrait" maps to "9:16".
        ratio_sizes = listOf(
            RatioSize(R.drawable.potrait, "potrait", getString(R.string.potrait), "9:16"),
            RatioSize(R.drawable.landscape, "landscape", getString(R.string.landscape), "16:9")
        )

        // The loading dialog is built here and handed to both LoadingDialogJob and the generate
        // listener; launching the job in lifecycleScope ties its lifetime to the activity.
        val loadingDialog = Dialog(this, R.style.SquareDialogTheme)
        loadingDialog.setContentView(
            LoadingDialogBinding.inflate(layoutInflater).root
        )
        loadingDialog.setCancelable(true)
        lifecycleScope.launch(block = LoadingDialogJob(this@ImageGenActivity, loadingDialog))
        // requestImage depends on this client, so it must be set before any request is made.
        apiClient = ApiClient(this@ImageGenActivity)
        // Premium users skip the ad setup entirely, which leaves adsEnabled at its default true.
        if (AppUtils.isPremium(this)) binding.adsStatusText.visibility = View.GONE
        else {
            binding.adsStatusText.visibility = View.VISIBLE
            // This flag also feeds canGenerate, so turning ads off here makes canGenerate false.
            adsEnabled = AppUtils.isAdsEnabled()
            "Ads preference checked".log()

            if (!adsEnabled) {
                "Ads are disabled in preferences".log()
            } else {
                val rewardManager = RewardAdsManager
                // Loads a reward ad only when none is loaded yet, so an existing ad is kept.
                if (!rewardManager.isAdLoaded()) {
                    "Reward ad not loaded yet, loading now...".log()
                    rewardManager.loadRewardAd(
                        this,
                        AdLoadCallback(2),
                        ImageGenCallback(this@ImageGenActivity, 0)
                    )
                }
            }
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(ImageGenClickListener(this, 0))
        binding.toolbarLayout.titleText.text = resources.getString(R.string.image_generator)
        binding.toolbarLayout.optionButton.visibility = View.GONE
        binding.toolbarLayout.premiumButton.visibility = if (!AppUtils.isPremium(this)) View.VISIBLE else View.GONE
        // Shows the remaining count from the view model; onResume refreshes it.
        binding.toolbarLayout.countText.text = getViewModel().getRemainingCount().toString()

        // Shows StyleData.styles with the premium flag read now; onResume updates that flag on the
        // same adapter.
        ratioAdapter = RatioAdapter(
            StyleData.styles,
            AppUtils.isPremium(this),
            StyleClickCallback(this, 0)
        )
        binding.stylesRecyclerView.apply {
            adapter = ratioAdapter
            layoutManager = GridLayoutManager(this@ImageGenActivity, 3)
        }
        binding.promptActionImage.setOnClickListener(ImageGenClickListener(this, 1))
        binding.topActionImage.setOnClickListener(ImageGenClickListener(this, 2))

        // Together with the vertical scrollbar, this lets a long prompt scroll inside the field.
        binding.promptEditText.movementMethod = ScrollingMovementMethod()
        binding.promptEditText.isVerticalScrollBarEnabled = true
        binding.promptEditText.addTextChangedListener(PromptTextWatcher(this, 1))
        binding.promptEditText.customSelectionActionModeCallback = PromptActionModeCallback(this)
        binding.sideActionImage.setOnClickListener(ImageGenClickListener(this, 3))
        binding.toolbarLayout.premiumButton.setOnClickListener(ImageGenClickListener(this, 4))
        binding.generateLayout.setOnClickListener(GenerateClickListener(this, 9, loadingDialog))



        val bindingSheet = ModelBottomSheetBinding.inflate(layoutInflater)
        // Builds the bottom sheet (BottomSheetDialog under the alias n_2) once; each tap on the
        // ratio layout reuses it.
        val dialogSheet = n_2(this).apply {
            setContentView(bindingSheet.root)
        }

        bindingSheet.ratioRecyclerView.layoutManager = GridLayoutManager(this, 3)
        val isPremium = AppUtils.isPremium(this)
        // Preselects "potrait", matching the initial selectedRatio.
        val defaultSelected = ratio_sizes[0].key
        val adapter = RatioSheetAdapter(
            isPremium,
            ratio_sizes,
            defaultSelected,
            SheetItemCallback(this, 12, dialogSheet),
            SheetPremiumCallback(dialogSheet, 6, this)
        )
        bindingSheet.ratioRecyclerView.adapter = adapter
        binding.ratioLayout.setOnClickListener(RatioSheetClickListener(adapter, this, dialogSheet, 0))
        // This static callback points at this activity. Each onCreate replaces it, and onDestroy
        // releases it.
        ImageGenEvents.callback = ImageGenCallback(this, 1)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Flagged before the teardown steps so anything checking isClosing sees the activity as
        // closing.
        isDestroyed = true
        isRequestRunning = false

        "ImageGenFragment destroyed".log()
        // CoroutineScope(Dispatchers.IO) adds its own Job, so this lookup finds it; a missing Job
        // is treated as active and the scope is cancelled anyway.
        val rewardJob = requestScope.coroutineContext[Job]
        val isRewardJobActive = rewardJob?.isActive ?: true

        if (isRewardJobActive) {
            "Appeneding Destroy of Reward Ad work".log()
            requestScope.cancel()
        }
        // Failures while dismissing are only logged, so the reward ad and static callback are
        // still released.
        try {
            // dismissAllowingStateLoss does not throw when state has already been saved, which can
            // happen during destruction.
            LoadingState.dialog?.dismissAllowingStateLoss()

        } catch (e: Exception) {
            e.message.log()
        }

        RewardAdsManager.destroyRewardAd()
        ImageGenEvents.callback = null

    }

    override fun onResume() {
        super.onResume()

        // Any pending prompt is dropped each time the screen returns.
        pendingPrompt = null

        // === Check Premium Status ===
        val isPremium = TinyDB(this).getBoolean("is_premium", false)
        if (isPremium) {
            val tinyDB = getViewModel().tinyDB
            // Read before the reset below, so the logged value is the count from before any reset.
            val storedLimit = tinyDB.getInt("daily_image_limit", 0)

            // Helper formatter
            fun getCurrentDateString(): String {
                // Locale.US keeps the digits and format fixed regardless of device language, so
                // stored and current strings compare reliably.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dateFormat.isLenient = false
                return dateFormat.format(Date())
            }

            val currentDateStr = getCurrentDateString()
            currentDateStr.log()

            // === Daily limit reset ===
            val lastImageUsageDateStr = tinyDB.getString("last_image_usage_date")
            lastImageUsageDateStr.log()

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.isLenient = false

            // A missing or unparsable stored date becomes null, which forces a reset below.
            val lastUsageDate: Date? = try {
                if (lastImageUsageDateStr != null) dateFormat.parse(lastImageUsageDateStr) else null
            } catch (_: Exception) {
                null
            }

            // Parsing today's string gives today at midnight, so comparisons ignore the time of
            // day.
            val currentDate = dateFormat.parse(currentDateStr)

            // A stored day one day earlier than today is before today's midnight, so the count
            // returns to 0 and today is stored; a stored date equal to today keeps the count.
            if (lastUsageDate == null || lastUsageDate.before(currentDate)) {
                tinyDB.putInt("daily_image_limit", 0)
                tinyDB.putString("last_image_usage_date", currentDateStr)

                storedLimit.toString().log()
                "Reset count".log()
            } else {
                storedLimit.toString().log()
            }

            binding.toolbarLayout.premiumButton.visibility = View.GONE
            binding.adsStatusText.visibility = View.GONE
        } else {
            binding.toolbarLayout.premiumButton.visibility = View.VISIBLE
            binding.adsStatusText.visibility = View.VISIBLE

            // === Load Reward Ad if needed ===
            val rewardManager = RewardAdsManager

            // Skips loading while an ad is on screen, so a showing ad is not replaced.
            if (!rewardManager.isAdLoaded() && !rewardManager.isRewardAdShowing()) {
                "Reward ad not loaded yet, loading now...".log()
                rewardManager.loadRewardAd(this)
            }
        }

        // === UI Updates ===
        binding.toolbarLayout.countText.text = getViewModel().getRemainingCount().toString()


        // Updates the premium flag and redraws every style cell, since premium may have changed
        // while away.
        ratioAdapter?.apply {
            this.isPremium = TinyDB(this@ImageGenActivity).getBoolean("is_premium", false)
            notifyDataSetChanged()
        }
    }

    /**
     * Runs the style job only for a real style, counts the use for premium users, marks the
     * request running and then launches the request job.
     */
    fun startImageGeneration(context: Context, prompt: String, ratio: String, style: String) {
        if (style != "default" && style != "none" && style.isNotEmpty()) {
            val imageViewModel = getViewModel()
            imageViewModel.viewModelScope.launch(block = StyleSelectionJob(imageViewModel))
        }
        // For premium users this key holds a used count, so it goes up by one per request, e.g. 2
        // becomes 3; onResume resets it on a new day.
        if (TinyDB(this).getBoolean("is_premium", false)) {
            val tinyDB = getViewModel().tinyDB
            val usedCount = tinyDB.getInt("daily_image_limit", 0)
            usedCount.toString().log()
            tinyDB.putInt("daily_image_limit", usedCount + 1)
            tinyDB.getInt("daily_image_limit", 0).toString().log()
        }
        isRequestRunning = true
        "Image request started".log()
        try {
            // A cancelled scope can't start new work, so replace it
            if (!requestScope.isActive) {
                requestScope = CoroutineScope(Dispatchers.IO)
            }
            // ImageRequestJob gets the context, prompt, this activity and ratio; style is used
            // only for the style job above.
            requestScope.launch(block = ImageRequestJob(context, prompt, this, ratio))
        } catch (e: Exception) {
            e.message.log()
        }
    }

    /**
     * Clears the generation flags, shows progress text in the loading dialog when LoadingState
     * holds one, and then sends the request asynchronously.
     */
    fun requestImage(prompt: String?, style: String, ratio: String) {
        isGenerating = false
        rewardItem = null
        "Requesting image".log()
        val message = resources.getString(2131886291)
        val loadingDialog = LoadingState.dialog
        if (loadingDialog != null) {
            loadingDialog.binding?.progressText?.visibility = View.VISIBLE
            loadingDialog.binding?.progressText?.text =
                loadingDialog.requireContext().getString(2131886543) + " " + message
        }
        // Needs apiClient from onCreate; if it is null, the !! throws a NullPointerException
        // before any request is sent.
        val service = apiClient?.a()!!
        // The header is "Bearer " followed by the LoginToken stored in the view model's TinyDB.
        val token: String? = "Bearer " + getViewModel().tinyDB.getString("LoginToken", "")
        // enqueue returns at once; ImageResponseCallback handles the reply and also receives the
        // prompt.
        service.generateImage(
            token ?: "",
            prompt.toString(),
            style,
            ratio,
            TinyDB(this).getBoolean("is_premium", false)
        ).enqueue(ImageResponseCallback(this, 8, prompt))
    }


    /**
     * Defaults to true; onCreate overwrites it from AppUtils only for non-premium users.
     */
    var adsEnabled = true

    /**
     * Both conditions must hold, so with ads disabled, or with no loaded ad, this returns false.
     */
    fun canGenerate(): Boolean {
        val enabled = adsEnabled
        val isLoaded = RewardAdsManager.isAdLoaded()
        "Checking reward ad availability".log()
        return enabled && isLoaded
    }

    fun getViewModel(): ImageGenViewModel {
        // The lazy value is created once by ViewModelFactory and cast on each call; a different
        // type would throw ClassCastException.
        return viewModel.value as ImageGenViewModel
    }
}
