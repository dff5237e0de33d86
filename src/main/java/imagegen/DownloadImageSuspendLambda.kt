/*
 * Downloads an image from a URL into a "deepstar_ai" folder under the app's external files
 * directory and reports percentage progress through progressBlock on the main thread. After a
 * successful download, if the ImageGenActivity is still open, it updates the activity's loading
 * state, calls GarvaRaLoadBlock(2), cancels the activity's job and starts GarvaRaActivity with the
 * file path and prompt. If the activity is closing, it only clears loading and cancels the job. If
 * the download fails, it runs fallbackBlock on the main thread instead.
 */
package imagegen

import android.content.Context
import android.content.Intent
import appdata.AppData
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

class DownloadImageSuspendLambda(
    private val context: Context,
    private val fileUrl: String,
    private val activity: ImageGenActivity,
    private val prompt: String
) {
    suspend operator fun invoke() {
        AppLogger.log()
        // The current time in milliseconds makes the name distinct per call, e.g. "deepAi" +
        // millis + ".png".
        val fileName = "deepAi" +System.currentTimeMillis() + ".png"

        AppLogger.log()
        AppLogger.log(fileUrl)
        val finalUrl = if (fileUrl.startsWith("http://")) {
            fileUrl.replace("http://", "https://")
        } else {
            fileUrl
        }
        val rootDir = File(context.getExternalFilesDir(null), "deepstar_ai")
        // The result of mkdirs is not checked; if the folder cannot be made, opening the output
        // stream below throws and the failure path runs.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }

        val file = File(rootDir, fileName)
        // Set to null by the catch; the null then selects the failure branch.
        var fileResult: File? = file

        try {
            val url = URL(finalUrl)
            val connection = url.openConnection()
            // Connecting and each read wait at most 15 seconds.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            // contentLength is -1 when the server sends no length, and then no progress is
            // reported.
            val fileLength = connection.contentLength
            // use closes both streams, also when a read or write fails part way.
            BufferedInputStream(connection.getInputStream()).use { input ->
                FileOutputStream(file).use { output ->

                    val data = ByteArray(8192)
                    var total: Long = 0
                    var count: Int

                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        output.write(data, 0, count)
                        if (fileLength > 0) {
                            // total is a Long, so multiplying by 100 cannot overflow for large
                            // files, e.g. 51200 of 204800 bytes gives 25.
                            val progressPercentage = (total * 100 / fileLength).toInt()
                            AppLogger.log()

                            // Each chunk launches a separate main-thread coroutine in a new scope;
                            // these are not awaited by the download loop.
                            CoroutineScope(Dispatchers.Main).launch {
                                progressBlock(progressPercentage)
                            }
                        }
                    }

                    output.flush()
                }
            }
        } catch (e: Exception) {
            AppLogger.log()
            fileResult = null
        }

        if (fileResult != null) {
            AppLogger.log()
            // The activity's fields are touched and the next screen is started only while the
            // activity is neither closing nor finishing.
            if (!activity.isClosing && !activity.isFinishing) {
                activity.imagePath = fileResult.absolutePath
                activity.isLoading = false
                // GarvaRaLoadBlock is launched without waiting, so the lines after it run before
                // it is guaranteed to have executed.
                CoroutineScope(Dispatchers.Main).launch {
                    GarvaRaLoadBlock(2)
                }
                activity.imagePath = null
                // Cancellation is cooperative, so the lines below still run because they contain
                // no suspension point.
                activity.job.cancel()
                val backgroundHandler = AppData.items
                AppLogger.log()
                val intent = Intent(activity, GarvaRaActivity::class.java)
                // GarvaRaActivity must read these extras under the same keys, spelled as here.
                intent.putExtra("image_path", fileResult.absolutePath)
                intent.putExtra("user_propmt", prompt)
                activity.startActivity(intent)
                activity.pendingFile = null
            } else {
                AppLogger.log()
                activity.isLoading = false
                activity.job.cancel()
            }
        } else {
            // On failure, fallbackBlock runs on the main thread and is awaited before the final
            // log call.
            withContext(Dispatchers.Main) {
                fallbackBlock(context, activity)
            }
            AppLogger.log()
        }
    }
}
