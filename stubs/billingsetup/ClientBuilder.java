// Stand-in for Play Billing's BillingClient.Builder: only the fields the connector sets.
package billingsetup;

import android.content.Context;

public class ClientBuilder {
    public final Context context;
    public Object listener;
    public Object pendingOptions;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public boolean isExtended() {
        return false;
    }
}
