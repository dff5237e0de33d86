/*
 * Passes the message to AppLogger as a single argument.
 */
package logging

/** Debug log of the language screens. */
object AppLog {
    @JvmStatic
    fun log(message: String) = AppLogger.log(message)
}
