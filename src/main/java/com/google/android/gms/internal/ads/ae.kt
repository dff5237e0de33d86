package com.google.android.gms.internal.ads

import android.widget.EditText

/** Input helper: after a text is set, focuses the field with the cursor at its end. */
object ae {
    @JvmStatic
    fun x(input: EditText) {
        input.requestFocus()
        input.setSelection(input.text.length)
    }
}
