/*
 * Robolectric tests of application start-up. Before each test Robolectric creates the Application
 * class named in the manifest and runs attachBaseContext and then onCreate. The first test checks
 * what onCreate left behind, and the second calls onCreate again to show that a second Koin start
 * is refused. Both read GlobalContext, the process-wide Koin holder.
 */
package deep.ai.art.chat.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd;
import firebase.FirebaseCore;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: the app starts with its own Application class; Koin starts only once. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsApplicationClass() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DeepAI_AppClass);
        // attachBaseContext ran: the context holder exists.
        assertNotNull(DeepAI_AppClass.sharedInstance);
        // onCreate ran to its end: Koin, Firebase and the interstitial manager are there.
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        // Firebase and the interstitial manager are both created in onCreate, so onCreate must
        // have finished for these to be non-null.
        assertNotNull(FirebaseCore.getInstance());
        assertNotNull(((DeepAI_AppClass) app).interstitialAd);
        // The app's module serves what the screens get().
        Object ad = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MyInterstitialAd.class), null, null);
        assertTrue(ad instanceof MyInterstitialAd);
    }

    @Test
    public void secondKoinStartThrows() {
        DeepAI_AppClass app = (DeepAI_AppClass) RuntimeEnvironment.getApplication();
        // Kept so it can be compared by identity after the failed second start.
        Koin first = GlobalContext.INSTANCE.getOrNull();
        assertNotNull(first);
        // A second onCreate starts Koin again, and that start throws because GlobalContext already
        // holds an instance.
        KoinAppAlreadyStartedException e = assertThrows(KoinAppAlreadyStartedException.class, app::onCreate);
        assertEquals("A Koin Application has already been started", e.getMessage());
        // The first instance stays in place.
        assertSame(first, GlobalContext.INSTANCE.getOrNull());
    }
}
