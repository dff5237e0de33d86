/*
 * Splash timing and routing. The source waits SPLASH_DELAY_MS and emits a single Unit, and the
 * collector then reads the language flag, starts the next activity and closes the splash.
 */
package app.splash

import android.content.Intent
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity
import deep.ai.art.chat.assistant.Views.Activities.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** How long the splash shows before it moves on. */
internal const val SPLASH_DELAY_MS = 1500L

/** Waits out the splash, then emits once so the collector moves on. */
internal suspend fun FlowCollector<Unit>.splashFlowSource(activity: SplashActivity) {
    delay(SPLASH_DELAY_MS)
    emit(Unit)
}

/** Leaves the splash: the language choice until one was saved (is1st_LanguageSelected), else the main screen. */
internal fun splashFlowCollector(activity: SplashActivity, value: Unit) {
    // A missing flag reads as false, so a fresh install goes to LanguageActivity.
    val languageChosen = TinyDB(activity).getBoolean("is1st_LanguageSelected", false)
    val next = if (languageChosen) MainActivity::class.java else LanguageActivity::class.java
    activity.startActivity(Intent(activity, next))
    // Finishing removes the splash from the back stack, so Back from the next screen doesn't
    // return to it.
    activity.finish()
}
