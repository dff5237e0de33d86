/*
 * Checks FeedBackActivity, opened the way a user opens it: from the third tab of the main screen.
 * The chosen feedback type, the typed text and the attached images end up in an ACTION_SEND mail
 * intent wrapped in a chooser. The images are zipped in the cache folder and shared through a
 * content URI. attach() answers the image picker with a small file written to the cache folder.
 */
package deep.ai.art.chat.assistant.language

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 8: feedback by e-mail with attached screenshots. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    // Opened from the settings page of the main screen.
    private val activity: FeedBackActivity = run {
        // Idling after setup lets the main screen finish its startup before the tab switch; the
        // recorded intent is then replayed into a fresh FeedBackActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting nav_third shows the settings page that holds feedbackEntry.
        main.binding.bottomNav.selectedItemId = R.id.nav_third
        main.findViewById<View>(R.id.feedbackEntry).performClick()
        val intent = shadowOf(main).nextStartedActivity
        shadowOf(main).clearNextStartedActivities() // e.g. the main screen's permission request
        Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
    }

    private fun attach(name: String) {
        activity.findViewById<View>(R.id.btnattach).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        assertEquals("image/*", pick.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The attachment is a text file under a .png name, handed back as a file URI with
        // RESULT_OK.
        val shot = File(activity.cacheDir, name).apply { writeText("png of $name") }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
    }

    @Test
    fun sendsTextAndZippedImagesByMail() {
        activity.findViewById<View>(R.id.tvitem1).performClick()
        activity.findViewById<EditText>(R.id.edtFeedback).setText("The app crashes on save")
        attach("one.png")
        attach("two.png")
        val list = activity.findViewById<RecyclerView>(R.id.rvImages)
        // Measuring with 0, 0 leaves both specs UNSPECIFIED; the layout call then creates holders,
        // so position 0 has one.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 300)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.removeAttachment).performClick()
        // Removing the first of two attachments leaves one, and the zip checked below holds
        // exactly that one entry.
        assertEquals(1, activity.adapter.items.size)

        activity.findViewById<View>(R.id.btnsubmit).performClick()
        @Suppress("DEPRECATION")
        val mail = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // tvitem1 sets the type to Bug, which heads the mail text before the typed detail.
        assertEquals(true, mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Type: Bug\nDetail: The app crashes on save"))
        @Suppress("DEPRECATION")
        val stream = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI whose authority is the package name.
        assertEquals(activity.packageName, stream.authority)
        ZipFile(File(activity.cacheDir, "data_feedbck.zip")).use { assertEquals(1, it.size()) }
    }

    @Test
    fun noTextSendsNothing() {
        // A type is chosen but no text is typed, so submit starts nothing.
        activity.findViewById<View>(R.id.tvitem2).performClick()
        activity.findViewById<View>(R.id.btnsubmit).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
