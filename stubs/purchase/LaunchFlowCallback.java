// Stand-in for the billing connector's launch-flow lambda: the Play Store is absent, so no purchase sheet opens and nothing is bought.
package purchase;

import android.app.Activity;
import com.google.android.gms.internal.measurement.E1_2;

public class LaunchFlowCallback {
    public final E1_2 state;
    public final Activity activity;

    public LaunchFlowCallback(E1_2 state, int kind, Activity activity) {
        this.state = state;
        this.activity = activity;
    }

    public void invoke(Object productDetails) {
        state.e(productDetails == null ? "buy. No product details" : "buy. Play Store absent, no purchase flow");
    }
}
