/*
 * Helpers for saving and sizing: a file path under the public Downloads folder, and a conversion
 * from dp to whole pixels.
 */
package utils

import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.math.roundToInt

object ImageUtils {
    /** Path of a saved image in the public Downloads/deepAi_art folder (made if missing). */
    @JvmStatic
    fun outputPath(fileName: String): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "deepAi_art")
        // The result of mkdirs is not checked, so the path is returned whether the folder was made
        // now or already existed.
        dir.mkdirs()
        return File(dir, fileName).absolutePath
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel: 10 dp at density 2.625
     * gives 26.25, so 26 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).roundToInt()
}
