/*
 * content is only a getter over text, so the two always agree. hidden and animated start false.
 */
package model

/** One row of the chat list: role 1 = user, 2 = assistant. */
class ChatHistoryItem(@JvmField val id: Long, @JvmField val role: Int, @JvmField val text: String?) {
    @JvmField var hidden = false
    @JvmField var animated = false
    val content: String? get() = text
}
