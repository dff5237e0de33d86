/*
 * Holds the fixed list of image styles that the image screen's grid shows, in list order, plus one
 * global callback slot for that screen.
 */
package data

import deep.ai.art.chat.assistant.R

/** An image style of the grid; "default" and "none" ask for no style. */
data class ImageStyle(val key: String, val name: String, val icon: Int)

object StyleData {
    /**
     * The entries differ only in key and name; all of them use R.drawable.default_image.
     */
    val styles = listOf(
        ImageStyle("default", "No style", R.drawable.default_image),
        ImageStyle("realistic", "Realistic", R.drawable.default_image),
        ImageStyle("anime", "Anime", R.drawable.default_image),
        ImageStyle("3d", "3D Render", R.drawable.default_image),
        ImageStyle("painting", "Oil Painting", R.drawable.default_image),
        ImageStyle("cyberpunk", "Cyberpunk", R.drawable.default_image)
    )
}

/** Callback slot of the image screen (set in its onCreate). */
object ImageGenEvents {
    /**
     * Null until it is set; a later assignment replaces the earlier callback.
     */
    @JvmField var callback: (() -> Unit)? = null
}
