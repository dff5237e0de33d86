/*
 * Starts ad loading for the splash screen once the Mobile Ads SDK finishes initializing, and never
 * reads the status it is given. It requests a rewarded ad and flags AdManager as initialized. It
 * then has the shared AdManager instance load its ads if one exists, and loads the activity's
 * interstitial only when none is loaded yet.
 */
package app.splash

import ads.AdManager
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.RewardAdsManager
import deep.ai.art.chat.assistant.Views.Activities.SplashActivity
import logging.AppLogger

internal class SplashInitListener(
    private val activity: SplashActivity
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AppLogger.log()

        RewardAdsManager.loadRewardAd(activity)
        AdManager.isInitialized = true

        AdManager.instance?.loadAds()

        val ad: MyInterstitialAd = activity.interstitialAd
        if (!ad.isAdLoaded) {
            ad.loadInterstitialAds()
        }
    }
}
