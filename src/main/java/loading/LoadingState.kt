/*
 * Keeps the current progress dialog in a static field, so code outside the activity can update or
 * close it. The fragment clears binding in onDestroyView, so writes made after its view is gone
 * become no-ops.
 */
package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import layouts.LoadingDialogBinding

/** The progress dialog of the running image request, if one is showing. */
object LoadingState {
    @JvmField var dialog: LoadingDialogFragment? = null
}

class LoadingDialogFragment : DialogFragment() {
    var binding: LoadingDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside do not close the dialog; only code dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingDialogBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
