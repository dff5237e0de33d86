/*
 * Image screen view model that keeps one TinyDB and reads the credit count under
 * LauncherState.CREDITS_KEY, getting 0 when nothing is stored; getCredits simply returns
 * getRemainingCount. StyleSelectionJob is a coroutine body that writes a log line through the log
 * extension when invoked.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB
import kotlinx.coroutines.CoroutineScope
import launcher.LauncherState
import logging.log

/** Image screen state: TinyDB and the user's credits (the store the main screen shows). */
class ImageGenViewModel(application: Application) : AndroidViewModel(application) {
    val tinyDB = TinyDB(application)

    fun getRemainingCount() = tinyDB.getInt(LauncherState.CREDITS_KEY, 0)

    fun getCredits() = getRemainingCount()
}

/** Runs for a request with a real style. */
class StyleSelectionJob(private val viewModel: ImageGenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        "Style request".log()
    }
}
