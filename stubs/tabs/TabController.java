// Stand-in for the subscription billing connector (a Play Billing wrapper, renamed): billing answers
// unpaid here, so it never connects and never reports a purchase to its listeners.
package tabs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class TabController {
    /** Told whether the billing connection is ready. */
    public interface ConnectionListener {
        void onConnected(boolean ready, int responseCode);
    }

    /** Told of a bought or restored subscription. */
    public interface SubscriptionListener {
        void onSubscribed(String sku);
    }

    public static final class Listeners {
        public final ArrayList primaryListeners = new ArrayList();
        public final ArrayList secondaryListeners = new ArrayList();
    }

    public final List subscriptionIds;
    private final Listeners listeners = new Listeners();

    public TabController(Activity activity, List subscriptionIds) {
        this.subscriptionIds = subscriptionIds;
    }

    public Listeners getListeners() {
        return listeners;
    }
}
