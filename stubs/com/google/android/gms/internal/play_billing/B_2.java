// Stand-in for Play Billing's internal immutable product list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class B_2 {
    public final List items;

    public B_2(List items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }
}
