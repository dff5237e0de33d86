// Stand-in for Play Billing's client (BillingClientImpl): the Play Store is absent, so it never becomes ready and finds no product details.
package app.core;

import android.content.Context;

import billingsetup.PendingPurchaseOptions;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.material.datepicker.i_2;
import handlers.DetailsResponseHandler;
import java.util.Collections;

public class BillingConnection {
    public BillingConnection(PendingPurchaseOptions options, Context context, E1_2 listener) {
    }

    public BillingConnection(PendingPurchaseOptions options, Context context) {
    }

    public boolean isReady() {
        return false;
    }

    /**
     * The listener is never called here, unlike Play Billing's startConnection, which reports the
     * setup result to its listener.
     */
    public void startConnection(i_2 listener) {
    }

    public void queryProductDetails(Dispatcher params, DetailsResponseHandler handler) {
        handler.onResponse(Collections.emptyList());
    }
}
