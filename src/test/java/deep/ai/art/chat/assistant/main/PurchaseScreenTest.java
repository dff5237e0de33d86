/*
 * Clicks both plan buttons, then idles the main looper so any posted billing replies are handled
 * before TinyDB is checked. Neither click sets is_premium or closes the screen; the close button
 * finishes it.
 */
package deep.ai.art.chat.assistant.main;

import static org.junit.Assert.assertFalse;

import android.os.Looper;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Purchase screen: both plans go to billing, which answers unpaid, so the user stays non-premium. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {
    @Test
    public void buyingStaysUnpaid() {
        InAppPurchaseActivity activity = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        activity.findViewById(R.id.purchase_first).performClick();
        activity.findViewById(R.id.purchase_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new TinyDB(activity).getBoolean("is_premium", false));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.purchase_close).performClick();
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}
