/*
 * Two steps of the result screen. Closing shows a loaded interstitial, whose dismissal finishes
 * the activity, or finishes at once when none is loaded. The other step only tells the user that
 * the image is already saved.
 */
package app.garvara

import adcallbacks.AdDismissCallback
import android.widget.Toast
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity

/** The ad step: the interstitial if one is loaded (the screen closes when it does), else the screen closes. */
internal fun garvaRaAdMainCoroutine(activity: GarvaRaActivity) {
    if (activity.interstitialAd.isAdLoaded()) activity.interstitialAd.showInterstitialAds(activity, AdDismissCallback(4, activity))
    else activity.finish()
}

/**
 * Only shows a short toast with the image_already_saved string.
 */
internal fun garvaRaDownloadedMainCoroutine(activity: GarvaRaActivity) =
    Toast.makeText(activity, R.string.image_already_saved, Toast.LENGTH_SHORT).show()
