/*
 * One list shared by all callers through the object, empty at each process start.
 */
package store

/** Texts already reported from the assistant chat, kept while the process lives. */
object ReportedTexts {
    @JvmField
    val texts = ArrayList<String>()
}
