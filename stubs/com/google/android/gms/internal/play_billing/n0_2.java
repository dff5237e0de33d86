// Stand-in for Play Billing's internal BillingHelper: reads the response code from a result intent and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public class n0_2 {
    public int a; // response code

    public static n0_2 c(Intent data, String tag) {
        n0_2 result = new n0_2();
        // 6 is BillingResponseCode.ERROR
        result.a = data == null || data.getExtras() == null ? 6 : data.getExtras().getInt("RESPONSE_CODE", 0);
        return result;
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
