/*
 * Robolectric test of the billing Dispatcher when no store app is present. It builds a plain
 * Activity, creates a Dispatcher that knows one SKU, and launches purchases for that SKU and for
 * one it does not know. Both attempts must leave the premium flag false and the activity still
 * running.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.internal.measurement.E1_2;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Billing role: the connection starts but the Play Store is absent, so no SKU is bought and is_premium stays unset. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherBillingTest {
    @Test
    public void launchPurchaseWithoutPlayStoreStaysUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only premium_monthly is registered, so premium_yearly serves as the unknown SKU below.
        Dispatcher billing = new Dispatcher(activity, Arrays.asList("premium_monthly"));
        E1_2 state = billing.getBillingClient();
        // The connection is stored and the attempt flagged, but it never becomes ready.
        assertTrue(state.a);
        assertTrue(state.i instanceof BillingConnection);
        assertFalse(((BillingConnection) state.i).isReady());
        // A known SKU takes the not-ready path, an unknown one returns early: neither buys anything.
        assertTrue(state.d("premium_monthly"));
        assertFalse(state.d("premium_yearly"));
        // Called through the static entry point with the same activity for both SKUs; neither call
        // may throw.
        Dispatcher.launchPurchase(billing, activity, "premium_monthly");
        Dispatcher.launchPurchase(billing, activity, "premium_yearly");
        assertTrue(state.j.isEmpty());
        // The default is false, so this reads false both when the flag was never written and when
        // it was written as false.
        assertFalse(new TinyDB(activity).getBoolean("is_premium", false));
        // Neither failed launch closes the activity.
        assertFalse(activity.isFinishing());
    }
}
