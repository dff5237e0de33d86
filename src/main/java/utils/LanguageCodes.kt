/*
 * Exposes locale.LanguageCodes.CODES as a List, built once when this object first loads.
 */
package utils

/** Language codes the app has a row for (Indonesian as Java's "in"). */
object LanguageCodes {
    val supportedCodes = locale.LanguageCodes.CODES.toList()
}
