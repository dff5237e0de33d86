package deep.ai.art.chat.assistant.Utils_for_App.adsUtils;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.functions.Function1;

/**
 * Interstitial ad wrapper. The ads SDK is a stand-in here: no ad ever loads, so a show request
 * runs the callback at once with false (no ad was shown).
 */
public final class MyInterstitialAd {
    public final Application application;

    public MyInterstitialAd(Application application) {
        this.application = application;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void loadInterstitialAds() {
        // The request fails at once: nothing is kept.
    }

    public void showInterstitialAds(Activity activity, Function1<? super Boolean, ?> onDone) {
        onDone.invoke(false);
    }
}
