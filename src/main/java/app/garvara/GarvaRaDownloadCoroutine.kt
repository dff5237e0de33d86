/*
 * Decides how to handle the given file from view-model and activity state. If the view model marks
 * it downloaded, garvaRaDownloadedMainCoroutine runs on the main thread. Otherwise, when
 * saveToDownloads is set, the file is copied into a deepAi_art folder in public Downloads. In any
 * other case it is shared through GarvaRaActivity.shareFile.
 */
package app.garvara

import android.os.Environment
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.io.File
import java.io.IOException

internal suspend fun garvaRaDownloadCoroutine(scope: CoroutineScope, activity: GarvaRaActivity, file: File) {
    val vm = activity.viewModel
    if (vm.isDownloaded) {
        withContext(Dispatchers.Main) { garvaRaDownloadedMainCoroutine(activity) }
    } else if (activity.saveToDownloads) {
        AppLogger.log(file.absolutePath)
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val artDir = File(downloadsDir, "deepAi_art")
        if (!artDir.exists()) artDir.mkdirs()
        val destFile = File(artDir, file.name)
        val success = try {
            FileUtils.copyFile(file, destFile)
            destFile.absolutePath
            AppLogger.log()
            true
        } catch (e: IOException) {
            e.message
            AppLogger.log()
            false
        }
        // A failed copy leaves isDownloaded false, so the next call tries the copy again instead
        // of taking the downloaded branch.
        vm.isDownloaded = success
    } else {
        GarvaRaActivity.shareFile(activity, file, scope)
    }
}
