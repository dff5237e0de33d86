/*
 * Passes the stored uri and event to a_3.c, resolved through owner, and returns nothing.
 */
package r0

import android.net.Uri
import android.view.InputEvent

class b_2(
    val owner: d_2,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend operator fun invoke() {
        with(owner) { a_3.c(uri, event) }
    }
}
