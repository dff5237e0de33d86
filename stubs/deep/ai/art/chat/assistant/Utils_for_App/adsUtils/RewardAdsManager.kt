package deep.ai.art.chat.assistant.Utils_for_App.adsUtils

import android.app.Activity

/** Rewarded ads. The ads SDK is a stand-in here: no ad ever loads, so a load reports failure at once. */
object RewardAdsManager {
    fun loadRewardAd(activity: Activity, onLoaded: () -> Unit = {}, onFailed: () -> Unit = {}) = onFailed()

    fun isAdLoaded() = false

    fun isRewardAdShowing() = false

    fun destroyRewardAd() {}
}
