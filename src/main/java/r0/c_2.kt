/*
 * Passes the stored uri to a_3.d, resolved through owner, and returns nothing.
 */
package r0

import android.net.Uri

class c_2(
    val owner: d_2,
    val uri: Uri,
) {
    suspend operator fun invoke() {
        with(owner) { a_3.d(uri) }
    }
}
