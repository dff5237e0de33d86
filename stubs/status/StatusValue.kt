// Stand-ins for Firebase measurement's internal consent status and its parser (Firebase records nothing here).
package status

enum class StatusValue { UNINITIALIZED }

object StatusParser {
    @JvmStatic fun fromChar(c: Char) = StatusValue.UNINITIALIZED
}
