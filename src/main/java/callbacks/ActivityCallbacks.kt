/*
 * One class serves as both a window-insets listener and an activity-result callback. Both methods
 * behave the same whatever kind it was built with.
 */
package callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Kind 14: pads a view by the system bars. Kind 15: a result callback with nothing to do. */
class ActivityCallbacks(private val kind: Int) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The bar insets replace any padding the view already had rather than adding to it.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {}
}
