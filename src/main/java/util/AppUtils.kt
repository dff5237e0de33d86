/*
 * Stateless checks: premium status is TinyDB's is_premium boolean, false when never written, and
 * the ads check always returns true.
 */
package util

import android.content.Context
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB

object AppUtils {
    /** The premium flag is set only by a purchase. */
    fun isPremium(context: Context) = TinyDB(context).getBoolean("is_premium", false)

    /** Ads are on for every non-premium user; there is no setting to turn them off. */
    fun isAdsEnabled() = true
}
