// Stand-ins for AndroidX Activity's ActivityResultCallback and ActivityResult as the code names them (fields instead of getters).
package activityresult

import android.content.Intent

interface ActivityResultHandler {
    fun onPurchaseResult(activityResult: Any?)
}

class ResultData(@JvmField val resultCode: Int, @JvmField val data: Intent?)
