/*
 * Calls requestFocus first, then setSelection at the text length, so a 5-character text leaves the
 * cursor at index 5.
 */
package utils

import android.widget.EditText

/** Input helper: after a text is set, focuses the field with the cursor at its end. */
object InputFocus {
    @JvmStatic
    fun focusAtEnd(input: EditText) {
        input.requestFocus()
        input.setSelection(input.text.length)
    }
}
