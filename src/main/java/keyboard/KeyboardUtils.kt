/*
 * Each pair of names calls one implementation, so changing isKeyboardVisible, hideKeyboard or
 * clearFocus changes both of its names.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Soft-keyboard helpers of the chat screens (two name sets for the same three steps). */
object KeyboardUtils {
    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean = isKeyboardVisible(activity)

    @JvmStatic
    fun hideKeyboard(activity: Activity, input: EditText) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardFor(activity: Activity, input: EditText) = hideKeyboard(activity, input)

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun dismissKeyboard(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun clearFocus(activity: Activity, input: EditText) = input.clearFocus()

    @JvmStatic
    fun clearFocusOf(activity: Activity, input: EditText) = clearFocus(activity, input)
}
