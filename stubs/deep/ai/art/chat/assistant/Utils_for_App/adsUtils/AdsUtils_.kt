@file:JvmName("AdsUtils_Kt")

package deep.ai.art.chat.assistant.Utils_for_App.adsUtils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.nativeAd.NativeAdFrameView

// Ad helpers. The ads SDK is a stand-in here: every request fails, so each takes its no-ad path.

/** A failed banner leaves its container hidden. */
fun loadAdaptiveBannerAds(context: Context, container: FrameLayout, adUnitRes: Int) {
    container.visibility = View.GONE
}

/** Preloads [count] native ads for later screens; none loads, so nothing is kept. */
fun preLoadNativeAds(context: Context, adUnitRes: Int, count: Int) {
}

/** A failed native ad leaves its frame hidden. */
fun loadSmallMediumSizeNativeAds(activity: Activity, adUnitRes: Int, adView: NativeAdFrameView) {
    adView.visibility = View.GONE
}
