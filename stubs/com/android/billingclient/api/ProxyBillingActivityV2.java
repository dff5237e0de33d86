// Stand-in for Play Billing's ProxyBillingActivityV2 (billing is absent here): holds the result receiver the result callback reads.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver U;
}
