/*
 * Base activity that applies the app's chosen locale before any resources load. attachBaseContext
 * wraps the incoming context with the locale manager and records the resulting default locale's
 * code and display name in TinyDB. applyOverrideConfiguration copies that localized configuration
 * into any override but keeps the override's uiMode. A configuration change recreates the
 * activity, onCreate sets the title from the manifest label, and the toolbar home item closes the
 * screen.
 */
package deep.ai.art.chat.assistant.Views.Activities.Language_Act

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import localization.LanguageManager
import logging.AppLog
import java.util.Locale

@SuppressLint("Registered")
open class LangugeBaseActivity : androidx.appcompat.app.AppCompatActivity() {
    lateinit var primaryBaseActivity: Context

    @Suppress("deprecation")
    public override fun attachBaseContext(base: Context) {
        val wrappedContext = DeepAI_AppClass.localeManager.wrapContext(base)
        super.attachBaseContext(wrappedContext)
        TinyDB.instance(this).putString(
            "current_language_code", Locale.getDefault().language
        )
        TinyDB.instance(this).putString(
            "current_language_name", Locale.getDefault().displayLanguage
        )
        primaryBaseActivity = base
    }

    /**
     * Replacing the override with the base configuration carries the wrapped locale, and restoring
     * uiMode keeps the night/day setting the override asked for.
     */
    public override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Every configuration change the activity handles itself ends in a full recreate, which runs
     * attachBaseContext again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DeepAI_AppClass.localeManager.wrapContext(this)
        recreate()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageManager(this).wrapContext(primaryBaseActivity)
        val language_code =
            TinyDB.instance(this@LangugeBaseActivity).getString("current_language_code")
        if (language_code != null) {
            AppLog.log(language_code)
        }
        val language_name =
            TinyDB.instance(this@LangugeBaseActivity).getString("current_language_name")
        if (language_name != null) {
            AppLog.log(language_name)
        }
        try {
            // labelRes is 0 when the manifest gives this activity no label resource, and the title
            // is then left as is.
            val info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            val label = info.labelRes
            if (label != 0) {
                setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
