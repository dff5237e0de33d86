/*
 * Holds app-wide ad state in its companion, an initialised flag and a shared instance; loadAds
 * does nothing.
 */
package ads

/** App-wide ad loader, told when the ad SDK is up. No ad SDK here, so it loads nothing. */
class AdManager {
    fun loadAds() {}

    companion object {
        var isInitialized = false
        var instance: AdManager? = null
    }
}
