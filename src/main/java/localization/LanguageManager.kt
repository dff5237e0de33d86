/*
 * Stores the language choice in TinyDB and reads it back on every wrapContext call, so each
 * wrapped context reflects the latest choice.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import java.util.Locale

/**
 * Keeps the chosen app language (a code such as "de", stored by setNewLocale under "app_language")
 * and wraps contexts so their resources use it. Until a choice is made the device language stays.
 */
class LanguageManager(val context: Context?) {

    /** Stores the code and returns the context wrapped in it. */
    fun setNewLocale(context: Context, language: String?): Context {
        TinyDB.instance(context).putString(KEY, language)
        return wrapContext(context)
    }

    fun wrapContext(base: Context): Context {
        val code = TinyDB.instance(base).getString(KEY)
        // A null or empty stored code returns base unchanged, which keeps the device language.
        if (code.isNullOrEmpty()) return base
        val locale = Locale(code)
        // setDefault also changes the process-wide default locale, so formatting outside the
        // wrapped context follows the choice too.
        Locale.setDefault(locale)
        // Copies the configuration so base's own resources stay as they are.
        // createConfigurationContext then returns a new context; for "de", its resources resolve
        // to German strings.
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    companion object {
        const val KEY = "app_language"
    }
}
