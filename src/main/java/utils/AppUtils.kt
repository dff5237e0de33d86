/*
 * Stateless checks: premium status from TinyDB's is_premium boolean, false when unset, and network
 * state from the system ConnectivityManager.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB

object AppUtils {
    /** The premium flag is set only by a purchase. */
    fun isPremiumUser(context: Context) = TinyDB(context).getBoolean("is_premium", false)

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, and comparing with true turns that
        // null into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
