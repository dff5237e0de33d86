/*
 * Replaces any existing dst; a missing src makes copyTo throw NoSuchFileException.
 */
package files

import java.io.File

object FileUtils {
    /** Copies src over dst; throws IOException on failure. */
    @JvmStatic
    fun copyFile(src: File, dst: File) {
        src.copyTo(dst, overwrite = true)
    }
}
