/*
 * Starts the ad SDK and the navigation coroutine side by side in onCreate. MobileAds.initialize
 * returns at once and reports to its listener later, so splashLoadCoroutine is not made to wait
 * for it here. The coroutine runs in lifecycleScope and is cancelled if the screen is destroyed.
 */
package deep.ai.art.chat.assistant.Views.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.splash.SplashInitListener
import app.splash.splashLoadCoroutine
import com.google.android.gms.ads.MobileAds
import deep.ai.art.chat.assistant.R
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd
import kotlinx.coroutines.launch

/**
 * Launcher screen: starts the ad SDK (SplashInitListener), then splashLoadCoroutine moves on to
 * the language choice on a first run, else to the main screen.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var interstitialAd: MyInterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Assigned before the listener and the coroutine below receive this activity, so neither
        // can find the lateinit field unset.
        interstitialAd = MyInterstitialAd(application)
        MobileAds.initialize(this, SplashInitListener(this))
        lifecycleScope.launch { splashLoadCoroutine(this@SplashActivity) }
    }
}
