// Stand-in for an obfuscated class with two roles: the billing connector's state (Play Billing absent: no product details, no purchase) and a Firebase measurement helper (records nothing).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class E1_2 {
    public Object e; // context
    public Object i; // billing connection
    public boolean a; // connection attempt started
    public final LinkedHashMap j = new LinkedHashMap(); // product details by SKU
    private final List skus = new ArrayList();

    public E1_2(Context context, List nonConsumables, List consumables, List subscriptions) {
        e = context;
        for (List list : new List[]{nonConsumables, consumables, subscriptions}) if (list != null) skus.addAll(list);
    }

    /** Whether the SKU is one of the products this connector was built with. */
    public boolean d(String sku) {
        return skus.contains(sku);
    }

    public void e(String message) {
        Log.w("BillingService", message);
    }

    /** Measurement role: Firebase records nothing here. */
    public static void b(E1_2 measurement) {
    }
}
