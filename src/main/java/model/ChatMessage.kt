package model

/**
 * A chat message as the API takes it (role, content). The history card fields (model, custom,
 * customName, iconRes, colorRes, date, id) are not sent.
 */
class ChatMessage(
    @JvmField val role: String? = null,
    @JvmField val content: String? = null,
    @Transient @JvmField val model: String? = null,
    @Transient @JvmField val custom: Boolean = false,
    @Transient @JvmField val customName: String? = null,
    @Transient @JvmField val iconRes: Int? = null,
    @Transient @JvmField val colorRes: Int? = null,
    @Transient @JvmField val date: Long = 0,
    @Transient @JvmField val id: Long = 0
)
