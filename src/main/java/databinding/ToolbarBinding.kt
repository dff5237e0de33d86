/*
 * A shared holder of toolbar views. Screens without a premium, save or share view pass null for
 * it, and callers must assign the lateinit views themselves.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** Hand-written view binding of a screen's toolbar views (result screen, assistant chat). */
class ToolbarBinding(
    @JvmField val toolbar: Toolbar,
    @JvmField val premiumLayout: LinearLayout?,
    @JvmField val saveButton: ImageView?,
    @JvmField val creditsText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val shareButton: ImageView?
) {
    // Views of the assistant chat toolbar only.
    lateinit var stopSpeakingButton: ImageView
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var actionButton: ImageView
    lateinit var headerIcon: ImageView
}
