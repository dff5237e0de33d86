/*
 * Joins all arguments with spaces under the tag AppLogger; for example, log("a", 1, null) logs "a
 * 1 null".
 */
package logging

import android.util.Log

/** The app's debug logger; every other logger name writes through it, one line per call. */
object AppLogger {
    @JvmStatic
    fun log(vararg args: Any?) {
        Log.d("AppLogger", args.joinToString(" "))
    }

    @JvmStatic
    fun logArgs(args: Array<Any?>) = log(*args)

    @JvmStatic
    fun logMessage(message: String) = log(message)
}

object DebugLog {
    @JvmStatic
    fun log(vararg args: Any?) = AppLogger.log(*args)
}

/**
 * Logs the receiver as the only argument, so a null receiver logs "null".
 */
fun Any?.log() = AppLogger.log(this)
