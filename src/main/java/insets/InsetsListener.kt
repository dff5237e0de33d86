/*
 * Combining systemBars with ime makes the bottom padding grow to the keyboard's height while it is
 * open, so content stays above it. The insets are returned unconsumed, so child views still
 * receive them.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Kind 16: pads the chat content by the system bars and the keyboard. */
class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
