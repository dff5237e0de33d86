/*
 * Shows a selectable list of language names, restores the saved choice and, through setLanguage,
 * switches the app locale and restarts MainActivity. onCreate puts the device language's name in
 * the first row, reads the saved row index and language from TinyDB, and builds a LanguageAdapter
 * whose tap callback updates dlLanguageIndex and currentLanguage. Both Done buttons hand off to
 * LanguageActionListener, which reads those two fields. The Back button leads to one of two places
 * depending on whether the screen was opened from settings. A native ad is shown only to
 * non-premium users who did not come from settings.
 */
package deep.ai.art.chat.assistant.Views.Activities.Language_Act

import ui.language.LanguageAdapter
import ui.language.LanguageActionListener
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityLanguageBinding
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.loadSmallMediumSizeNativeAds
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity
import logging.AppLog
import utils.LanguageCodes

class LanguageActivity : LangugeBaseActivity() {

    lateinit var binding: ActivityLanguageBinding
    lateinit var languageAdapter: LanguageAdapter
    var fromSettings = false
    /**
     * Row positions in this list are the values stored as dlLanguageIndex; entry 0 is a
     * placeholder that onCreate replaces with the device language's name.
     */
    val languageNames = arrayListOf(
        "Default",
        "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)",
        "Bangla (\u09ac\u09be\u0982\u09b2\u09be)",
        "Chinese (\u6c49\u8bed)",
        "English (USA)",
        "French (fran\u00e7aise)",
        "German (Deutsch)",
        "Hindi (\u0939\u093f\u0902\u0926\u0940)",
        "Indonesia (Indonesian)",
        "Italian (Italiano)",
        "Japanese (\u65e5\u672c\u8a9e)",
        "Korean (\ud55c\uad6d\uc5b4)",
        "Malaysian (Melayu)",
        "Nederlands (Dutch)",
        "Portuguese (Portugu\u00eas)",
        "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)",
        "Spanish (Espa\u00f1ol)",
        "Thai (\u0e44\u0e17\u0e22)",
        "Turkish (T\u00fcrk\u00e7e)",
        "Ukrainian (\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)",
        "Urdu (\u0627\u0631\u062f\u0648)",
        "Vietnamese (Ti\u1ebfng Vi\u1ec7t)"
    )

    /**
     * Selected row, or -1 when nothing is saved; the tap callback and the -1 fallback in onCreate
     * update it.
     */
    @JvmField var dlLanguageIndex: Int = -1
    @JvmField var currentLanguage: String? = "Default"

    /**
     * When opened from settings, finishing returns to the previous screen; otherwise MainActivity
     * is started with no transition animation (0, 0) before this screen closes.
     */
    override fun onBackPressed() {
        if (fromSettings) {
            finish()
        } else {
            startActivity(
                Intent(this, MainActivity::class.java),
                ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle()
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val uiMode = resources.configuration.uiMode
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // The decor no longer fits system windows, so the root is padded by the system bar insets
        // to keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Use the system language when it is supported, otherwise fall back to English
        var systemLanguage: String? = ""
        // Example: a device locale of "fr" matches a supported code, and row 0 becomes "French
        // (française)". A language not in supportedCodes leaves the value empty, so it becomes
        // "en" and shows "English (USA)".
        for (code in LanguageCodes.supportedCodes) {
            if (code == Resources.getSystem().configuration.locale.language) {
                systemLanguage = Resources.getSystem().configuration.locale.language
                break
            }
        }
        if (systemLanguage != null && systemLanguage.isEmpty()) {
            systemLanguage = "en"
        }
        // A supported code missing from this when, such as "default", gives "Default".
        val currentLang = when (systemLanguage!!) {
            "ar" -> "Arabic (\u0627\u0644\u0639\u0631\u0628\u064a\u0629)"
            "bn" -> "Bangla (\u09ac\u09be\u0982\u09b2\u09be)"
            "de" -> "German (Deutsch)"
            "en" -> "English (USA)"
            "es" -> "Spanish (Espa\u00f1ol)"
            "fr" -> "French (fran\u00e7aise)"
            "hi" -> "Hindi (\u0939\u093f\u0902\u0926\u0940)"
            "in" -> "Indonesia (Indonesian)"
            "it" -> "Italian (Italiano)"
            "ja" -> "Japanese (\u65e5\u672c\u8a9e)"
            "ko" -> "Korean (\ud55c\uad6d\uc5b4)"
            "ms" -> "Malaysian (Melayu)"
            "nl" -> "Nederlands (Dutch)"
            "pt" -> "Portuguese (Portugu\u00eas)"
            "ru" -> "Russian (\u0420\u0443\u0441\u0441\u043a\u0438\u0439)"
            "th" -> "Thai (\u0e44\u0e17\u0e22)"
            "tr" -> "Turkish (T\u00fcrk\u00e7e)"
            "uk" -> "Ukrainian (\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430)"
            "ur" -> "Urdu (\u0627\u0631\u062f\u0648)"
            "vi" -> "Vietnamese (Ti\u1ebfng Vi\u1ec7t)"
            "zh" -> "Chinese (\u6c49\u8bed)"
            else -> "Default"
        }
        // The first entry shows the system language
        languageNames[0] = currentLang

        intent?.extras?.let {
            fromSettings = it.getBoolean("FROM_SETTINGS", false)
        }


        // Stored row, or -1 when none; it is passed to the adapter as its starting selection.
        dlLanguageIndex = TinyDB.instance(this).getInt("dl_language_new", -1)
        currentLanguage = TinyDB.instance(this).getString("current_language")
        AppLog.log(currentLanguage.toString())

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        languageAdapter = LanguageAdapter(
            this,
            languageNames, { selectedPosition ->
            if (selectedPosition != RecyclerView.NO_POSITION) {
                languageAdapter.selectedIndex = selectedPosition
                // Done (LanguageActionListener) reads the tapped row from these two.
                dlLanguageIndex = selectedPosition
                currentLanguage = languageNames[selectedPosition]
                // Rebinds every row so the new selectedIndex is drawn.
                languageAdapter.notifyDataSetChanged()
            }
        },dlLanguageIndex
        )
        binding.recyclerView.adapter = languageAdapter

        // Scrolls only when the saved index lies within the list, so a stale index from a longer
        // list is skipped.
        if (dlLanguageIndex >=0 && languageAdapter.items.size>dlLanguageIndex){
            binding.recyclerView.smoothScrollToPosition(dlLanguageIndex)
        }

        // With nothing saved, the field becomes 0, the system-language row, after the adapter has
        // already received -1.
        if (dlLanguageIndex == -1) {
            dlLanguageIndex = initialIndex
        }

        binding.recyclerView.adapter = languageAdapter

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        // Done stores the row (current_language, dl_language_new) and applies its language code.
        binding.btnDoneWithAd.setOnClickListener(LanguageActionListener(this, 1))
        binding.btnDone.setOnClickListener(LanguageActionListener(this, 1))

        // Non-premium users arriving from outside settings get the native ad and btnDoneWithAd.
        // Everyone else gets the plain btnDone. Both buttons use the same listener, so only the
        // layout differs.
        if (!TinyDB(this).getBoolean("is_premium", false)) {
            if (!fromSettings) {
                loadSmallMediumSizeNativeAds(
                    this@LanguageActivity, 2131886360, binding.nativeAdView
                )
                binding.btnDone.visibility = View.GONE
                binding.btnDoneWithAd.visibility = View.VISIBLE
            } else {
                binding.btnDone.visibility = View.VISIBLE
                binding.btnDoneWithAd.visibility = View.GONE
            }
        } else {
            binding.btnDone.visibility = View.VISIBLE
            binding.btnDoneWithAd.visibility = View.GONE
        }
    }

    /**
     * Order matters: the code is saved and the locale set before MainActivity is built from a
     * context wrapped with that locale. NEW_TASK with CLEAR_TASK drops the existing back stack, so
     * every screen is recreated in the new language. A null language is passed through unchanged.
     */
    fun setLanguage(language: String?) {
        val tdb = TinyDB.instance(this@LanguageActivity)
        tdb.putString("current_language_code", language?.toString())
        DeepAI_AppClass.localeManager.setNewLocale(
            this@LanguageActivity, language?.toString()
        )
        tdb.putBoolean("is1st_LanguageSelected", true)
        val context = DeepAI_AppClass.localeManager.wrapContext(applicationContext)
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.action = "InfoIntent"
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val options = ActivityOptions.makeCustomAnimation(context, 0, 0)
        startActivity(mainIntent, options.toBundle())
        finish()
    }

    companion object {
        /**
         * Position of the first row, which shows the device language.
         */
        const val initialIndex = 0
    }
}
