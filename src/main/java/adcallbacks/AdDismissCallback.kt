/*
 * Finishes the activity whenever it is invoked, whether or not the ad was shown.
 */
package adcallbacks

import android.app.Activity

/** The interstitial closed (kind 4: result screen): the screen closes. */
class AdDismissCallback(private val kind: Int, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = activity.finish()
}
