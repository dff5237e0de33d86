// Stand-ins for Privacy-Sandbox's MeasurementManagerFutures (d_2) and MeasurementManager (a_3) as the ads SDK names them: no ads, so measurement is unavailable and records nothing.
package r0

import android.net.Uri
import android.view.InputEvent

class d_2(@JvmField val a_3: a_3)

class a_3 {
    /** getMeasurementApiStatus: 0 = disabled. */
    suspend fun b(): Any? = 0
    suspend fun c(uri: Uri, event: InputEvent) {}
    suspend fun d(uri: Uri) {}
}
