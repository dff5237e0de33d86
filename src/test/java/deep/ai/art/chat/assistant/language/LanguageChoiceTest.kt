/*
 * Drives LanguageActivity from its two entry points: the splash on a first run and the settings
 * tab of the main screen. chooseAndCheck picks a row in the 22-item list and presses whichever
 * Done button that entry shows. It then checks what TinyDB holds, that MainActivity is started
 * with a cleared task, and that the app's locale manager now wraps contexts in the chosen
 * language. Back behaves differently per entry: onward to the main screen on a first run, a plain
 * close from settings.
 */
package deep.ai.art.chat.assistant.language

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity
import deep.ai.art.chat.assistant.Views.Activities.SplashActivity
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8: choosing the app language, on a first run (from the splash) and from settings. */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    /**
     * Puts the default locale back to US after each test, so one test's language choice does not
     * leak into the next.
     */
    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    private fun fromSplash(): LanguageActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds of virtual time let the splash's delayed step run and start the language
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun fromSettings(): LanguageActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomNav.selectedItemId = R.id.nav_third
        main.findViewById<View>(R.id.languageEntry).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertTrue(intent.getBooleanExtra("FROM_SETTINGS", false))
        shadowOf(main).clearNextStartedActivities() // e.g. the main screen's permission request
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
    }

    private fun chooseAndCheck(activity: LanguageActivity, row: Int, done: Int, label: String, code: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(22, list.adapter!!.itemCount)
        // A tall exact size lets the list lay out rows down to the chosen one, so
        // findViewHolderForAdapterPosition returns it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Selecting a row makes this entry's Done button visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(done).visibility)
        activity.findViewById<View>(done).performClick()

        val db = TinyDB(activity)
        assertEquals(label, db.getString("current_language"))
        // The row index itself is stored, so row 6 is saved as 6.
        assertEquals(row, db.getInt("dl_language_new", -1))
        assertTrue(db.getBoolean("is1st_LanguageSelected", false))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK means the main screen starts in a fresh task, replacing the
        // screens that were there.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        // Wrapping the application shows the stored choice now drives the locale; row 6 gives de.
        val wrapped = DeepAI_AppClass.localeManager.wrapContext(RuntimeEnvironment.getApplication())
        assertEquals(code, wrapped.resources.configuration.locales[0].language)
    }

    @Test
    fun firstRunChoiceIsStoredAndMainRestartsInIt() =
        // Not premium, first run: the Done button of the ad layout is the one shown.
        chooseAndCheck(fromSplash(), 6, R.id.btnDoneWithAd, "German (Deutsch)", "de")

    @Test
    fun settingsChoiceIsStoredAndMainRestartsInIt() =
        chooseAndCheck(fromSettings(), 10, R.id.btnDone, "Japanese (\u65e5\u672c\u8a9e)", "ja")

    @Test
    fun backOnFirstRunGoesOnToMain() {
        val activity = fromSplash()
        activity.onBackPressed()
        // On a first run Back still continues to the main screen rather than leaving the app.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromSettingsOnlyCloses() {
        val activity = fromSettings()
        activity.onBackPressed()
        // From settings Back starts nothing and only finishes this screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
