/*
 * Holds the click handlers and coroutine bodies of the image result screen. Clicks either call
 * GarvaRaActivity directly or launch in its lifecycleScope, so work started there is cancelled
 * when the activity is destroyed. The save jobs run in a CoroutineScope given by their caller and
 * touch state on the activity, namely saveToDownloads and viewModel.isDownloaded.
 */
package garvara

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.garvara.garvaRaAdCoroutine
import app.garvara.garvaRaDownloadCoroutine
import app.garvara.garvaRaShareCoroutine
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.log
import notifications.SaveNotifier

/** Premium save: a plain copy into Downloads/deepAi_art, announced once. */
class PlainSaveJob(c: Continuation<*>?, private val activity: GarvaRaActivity, private val file: File) : suspend (CoroutineScope) -> Unit {
    /**
     * Comparing isDownloaded before and after the download makes the notice fire only when this
     * run turned it from false to true. A repeat save of an already saved image posts nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val before = activity.viewModel.isDownloaded
        activity.saveToDownloads = true
        garvaRaDownloadCoroutine(scope, activity, file)
        // withContext switches to the main thread for SaveNotifier and suspends the job until it
        // returns.
        if (!before && activity.viewModel.isDownloaded) withContext(Dispatchers.Main, SaveNotifier(activity, null))
    }
}

/** Save of the other users: the watermarked copy (GarvaRaActivity.saveImagePublic). */
class WatermarkSaveJob(c: Continuation<*>?, private val activity: GarvaRaActivity, private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hands the raw continuation to saveImagePublic. If that returns COROUTINE_SUSPENDED, this
        // job waits until the continuation is resumed; any other return value ends it at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { GarvaRaActivity.saveImagePublic(activity, file, scope, it) }
    }
}

class AlreadySavedTask(private val activity: GarvaRaActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        Toast.makeText(activity, R.string.image_already_saved, Toast.LENGTH_SHORT).show()
}

class SaveCompletedTask(private val flag: Boolean, private val activity: GarvaRaActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only writes a log line, for example "Save completed true".
     */
    override suspend fun invoke(scope: CoroutineScope) = "Save completed $flag".log()
}

/** (activity, file): share the image; (file, activity): save it. */
class FileClickListener @JvmOverloads constructor(private val activity: GarvaRaActivity, private val file: File, private val save: Boolean = false) : View.OnClickListener {
    /**
     * Passing file first selects the save path; the primary constructor defaults to sharing.
     */
    constructor(file: File, activity: GarvaRaActivity) : this(activity, file, true)

    /**
     * Sharing runs on Dispatchers.IO inside lifecycleScope, so it stops if the activity is
     * destroyed. Saving calls saveImage directly on the click's thread.
     */
    override fun onClick(v: View?) {
        if (save) activity.saveImage(file)
        else activity.lifecycleScope.launch(Dispatchers.IO) { garvaRaShareCoroutine(this, activity, file) }
    }
}

/** (prompt, activity): copy the prompt; (activity, prompt): share it as text. */
class PromptClickListener @JvmOverloads constructor(private val activity: GarvaRaActivity, private val prompt: String?, private val copy: Boolean = false) : View.OnClickListener {
    /**
     * The same trick applies here: putting prompt first sets copy to true.
     */
    constructor(prompt: String?, activity: GarvaRaActivity) : this(activity, prompt, true)

    override fun onClick(v: View?) {
        // Because of orEmpty, a null prompt copies or shares an empty string.
        if (copy) {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("deepAi_prompt", prompt.orEmpty()))
            Toast.makeText(activity, R.string.text_copied, Toast.LENGTH_SHORT).show()
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, prompt.orEmpty())
            // createChooser makes the system show the app picker every time instead of using a
            // remembered default.
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_link_to)))
        }
    }
}

/** Kind 0: toolbar back. Kind 1: done with the image; non-premium users get the ad step first. */
class GarvaRaClickListener(private val activity: GarvaRaActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 delegates to the normal back handling; every other kind is the done action.
        if (kind == 0) return activity.onBackPressed()
        // Premium status is read from TinyDB on every click and defaults to false when unset.
        val premium = TinyDB(activity).getBoolean("is_premium", false)
        // lifecycleScope.launch runs on the main thread. garvaRaAdCoroutine receives true for
        // non-premium users, and this block finishes the screen only for premium ones, after that
        // call returns.
        activity.lifecycleScope.launch {
            garvaRaAdCoroutine(!premium, activity)
            if (premium) activity.finish()
        }
    }
}
