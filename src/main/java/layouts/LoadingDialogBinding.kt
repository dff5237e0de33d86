/*
 * Looks up progressText once, at construction. The view is inflated without a parent because the
 * DialogFragment returns root from onCreateView and the dialog attaches it.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import deep.ai.art.chat.assistant.R

/** View binding of dialog_loading.xml. */
class LoadingDialogBinding(val root: View) {
    val progressText: TextView = root.findViewById(R.id.progressText)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = LoadingDialogBinding(inflater.inflate(R.layout.dialog_loading, null, false))
    }
}
