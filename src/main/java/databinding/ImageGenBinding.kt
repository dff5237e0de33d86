/*
 * Bindings for the image screen and its ratio bottom sheet, each finding its views once from the
 * root it is given. The screen binding nests a toolbar binding built from the same root and
 * exposes the prompt field under three names. The properties are plain Kotlin vals, so Java
 * reaches them through getters.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import deep.ai.art.chat.assistant.R

/** View binding of activity_image_gen.xml; input and promptInput are the prompt field under its other names. */
class ImageGenBinding(val root: View) {
    val adsStatusText: TextView = root.findViewById(R.id.adsStatusText)
    /**
     * Built from the whole screen root, so the toolbar ids are searched across the entire layout,
     * not inside a single sub-view.
     */
    val toolbarLayout = ImageGenToolbarBinding(root)
    val stylesRecyclerView: RecyclerView = root.findViewById(R.id.stylesRecyclerView)
    val promptActionImage: ImageView = root.findViewById(R.id.promptActionImage)
    val topActionImage: ImageView = root.findViewById(R.id.topActionImage)
    val sideActionImage: ImageView = root.findViewById(R.id.sideActionImage)
    val promptEditText: EditText = root.findViewById(R.id.promptEditText)
    val promptLayout: View = root.findViewById(R.id.promptLayout)
    val generateLayout: View = root.findViewById(R.id.generateLayout)
    val ratioLayout: View = root.findViewById(R.id.ratioLayout)
    /**
     * These getters return the same EditText on every call; no further lookup happens.
     */
    val input get() = promptEditText
    val promptInput get() = promptEditText

    companion object {
        fun inflate(inflater: LayoutInflater) = ImageGenBinding(inflater.inflate(R.layout.activity_image_gen, null, false))
    }
}

/**
 * Has no inflate of its own, so its ids must exist somewhere under the root it is given. Each
 * property is non-null, so a missing id throws here.
 */
class ImageGenToolbarBinding(root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val optionButton: ImageView = root.findViewById(R.id.optionButton)
    val premiumButton: View = root.findViewById(R.id.premiumButton)
    val countText: TextView = root.findViewById(R.id.countText)
}

/** View binding of bottom_sheet_ratio.xml. */
class ModelBottomSheetBinding(val root: View) {
    val ratioRecyclerView: RecyclerView = root.findViewById(R.id.ratioRecyclerView)

    companion object {
        // Inflated without a parent, so the caller attaches the returned root.
        fun inflate(inflater: LayoutInflater) = ModelBottomSheetBinding(inflater.inflate(R.layout.bottom_sheet_ratio, null, false))
    }
}
