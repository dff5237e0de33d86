/*
 * Drives the progress UI of image generation through one shared LoadingState.dialog. The show
 * steps (displayBlock, prepareBlock, saveBlock) replace it, progressBlock writes percentages into
 * it, and fallbackBlock or GarvaRaLoadBlock close it and clear the reference. The remaining
 * classes are ImageGenActivity callbacks: they store the chosen style and ratio, or start the
 * request on the main thread. Calls are meant to arrive as show, then progress, then close; a
 * progress call with no dialog showing is dropped.
 */
package imagegen

import android.app.Dialog
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.ImageStyle
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.LoadingDialogFragment
import loading.LoadingState
import logging.log
import sheet.RatioSheetAdapter

/** Shows the progress dialog of an image request (LoadingState.dialog). */
private fun showProgress(activity: ImageGenActivity) {
    // Skips showing when the activity is finishing or its state is already saved, because showing
    // a DialogFragment then throws IllegalStateException. In that case the previous dialog is left
    // as it is.
    if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
    // Dismissing the previous dialog first keeps at most one progress dialog on screen and in
    // LoadingState.
    LoadingState.dialog?.dismissAllowingStateLoss()
    LoadingState.dialog = LoadingDialogFragment().also { it.show(activity.supportFragmentManager, "image_loading") }
}

/** Download progress in percent, written into the progress dialog. */
fun progressBlock(percent: Int) {
    // Every link is null-safe, so nothing happens when no dialog is showing or its view is
    // destroyed. For example, 42 shows "42%".
    LoadingState.dialog?.binding?.progressText?.text = "$percent%"
}

/** The request or the download failed: close the progress dialog and tell the user. */
fun fallbackBlock(context: Context, activity: ImageGenActivity) {
    // Clearing isLoading, dismissing the dialog and nulling the reference together return the
    // screen to its idle state.
    activity.isLoading = false
    LoadingState.dialog?.dismissAllowingStateLoss()
    LoadingState.dialog = null
    Toast.makeText(context, R.string.image_generation_failed, Toast.LENGTH_SHORT).show()
}

/**
 * Shows the progress dialog, then logs the prompt; prepareBlock below does exactly the same.
 */
fun displayBlock(activity: ImageGenActivity, prompt: String) = showProgress(activity).also { prompt.log() }

fun prepareBlock(activity: ImageGenActivity, prompt: String) = showProgress(activity).also { prompt.log() }

fun saveBlock(activity: ImageGenActivity) = showProgress(activity)

/** The image is downloaded and the result screen opens: the progress dialog closes. */
fun GarvaRaLoadBlock(kind: Int) {
    // dismissAllowingStateLoss also works after onSaveInstanceState, where a plain dismiss would
    // throw.
    LoadingState.dialog?.dismissAllowingStateLoss()
    LoadingState.dialog = null
}

/** Kind 0: the reward ad failed to load; it is logged, and the generate button offers the reward dialog. Kind 1: a reward was earned. */
class ImageGenCallback(private val activity: ImageGenActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 only writes a log line. Any other kind rebinds the result with the trimmed
        // prompt, and an empty prompt does nothing.
        if (kind == 0) "Reward ad failed to load".log()
        else activity.binding.promptEditText.text.toString().trim().takeIf { it.isNotEmpty() }?.let {
            ImageGenActivity.bindResult(activity, it, activity.resultOption1, activity.resultOption2)
        }
    }
}

/** Sends the request on the main thread; the API client answers through ImageResponseCallback. */
class ImageRequestJob(
    private val context: Context, private val prompt: String, private val activity: ImageGenActivity, private val ratio: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext(Main) puts requestImage on the main thread whatever dispatcher the scope
        // uses, and suspends until it returns.
        withContext(Dispatchers.Main) { activity.requestImage(prompt, activity.selectedStyle, ratio) }
    }
}

/** The offline dialog: its text says that there is no connection. */
class LoadingDialogJob(private val activity: ImageGenActivity, private val dialog: Dialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // findViewById returns null when the dialog has no progressText view, and then no text is
        // changed.
        dialog.findViewById<TextView>(R.id.progressText)?.text = activity.getString(R.string.no_internet_connection)
    }
}

/** Text selection in the prompt keeps the system's own actions. */
class PromptActionModeCallback(private val activity: ImageGenActivity) : ActionMode.Callback {
    /**
     * Returning true lets the mode start with the system's menu; false from onPrepare means the
     * menu was not changed.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    /**
     * Returning false leaves every action to the system's default handling.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}

/** Opens the ratio sheet with the current ratio marked. */
class RatioSheetClickListener(
    private val adapter: RatioSheetAdapter, private val activity: ImageGenActivity, private val sheet: BottomSheetDialog, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The mark is set just before showing, so it reflects any ratio chosen since the sheet was
        // last open. notifyDataSetChanged redraws every row because the previously marked row's
        // position is not tracked.
        adapter.selectedKey = activity.selectedRatio
        adapter.notifyDataSetChanged()
        sheet.show()
    }
}

/** A style tapped in the grid becomes the request's style. */
class StyleClickCallback(private val activity: ImageGenActivity, private val kind: Int) : (ImageStyle) -> Unit {
    override fun invoke(style: ImageStyle) {
        // Only the key is stored; ImageRequestJob reads it when it calls requestImage.
        activity.selectedStyle = style.key
    }
}

/** Default style, ads off: same steps as PrepareResultSuspendLambda. */
class StartGenerationSuspendLambda(private val activity: ImageGenActivity, private val prompt: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a new PrepareResultSuspendLambda on each call and runs it in the same scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = PrepareResultSuspendLambda(activity, prompt).invoke(scope)
}

/** Default style, reward ad ready: same steps as PrepareDisplaySuspendLambda. */
class ContinueGenerationSuspendLambda(private val activity: ImageGenActivity, private val prompt: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a new PrepareDisplaySuspendLambda on each call and runs it in the same scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = PrepareDisplaySuspendLambda(activity, prompt).invoke(scope)
}
