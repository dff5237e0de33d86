// Stand-in for Play Billing's extended client variant (user-choice billing); behaves as BillingConnection.
package app.core;

import android.content.Context;

import billingsetup.PendingPurchaseOptions;
import com.google.android.gms.internal.measurement.E1_2;

public class ExtendedBillingConnection extends BillingConnection {
    public ExtendedBillingConnection(PendingPurchaseOptions options, Context context, E1_2 listener) {
        super(options, context, listener);
    }

    public ExtendedBillingConnection(PendingPurchaseOptions options, Context context) {
        super(options, context);
    }
}
