// Stand-in for an obfuscated class merging Play Billing's QueryProductDetailsParams (kind 4), the billing connector's setup listener (kind 12) and a Dagger provider (kind 14); nothing here talks to a service.
package com.google.android.material.datepicker;

import com.google.android.gms.internal.play_billing.B_2;
import java.util.List;

public class i_2 {
    public final int kind;
    public Object target;
    public Object y; // product list (kind 4)

    public i_2(int kind) {
        this.kind = kind;
    }

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void h(List products) {
        y = new B_2(products);
    }
}
