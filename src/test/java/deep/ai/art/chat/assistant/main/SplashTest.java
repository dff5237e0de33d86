/*
 * Runs SplashActivity and reads the screen it starts next, which follows the
 * is1st_LanguageSelected flag in TinyDB. When the flag is unset the next screen is
 * LanguageActivity, and when it is true it is MainActivity.
 */
package deep.ai.art.chat.assistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;
import deep.ai.art.chat.assistant.Views.Activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash: after the ad SDK start and its wait, language choice on a first run, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Intent next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of virtual time cover the splash's wait, after which it has started the next
        // screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToLanguage() {
        assertEquals(LanguageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesToMain() {
        // The flag is written before the splash is built, since the splash picks its next screen
        // from the stored value.
        new TinyDB(RuntimeEnvironment.getApplication()).putBoolean("is1st_LanguageSelected", true);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
