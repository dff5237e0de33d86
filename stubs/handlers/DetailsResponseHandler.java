// Stand-in for the billing connector's product-details listener: hands the first details found (or null) to the launch callback.
package handlers;

import com.google.android.gms.internal.measurement.E1_2;
import java.util.List;
import purchase.LaunchFlowCallback;

public class DetailsResponseHandler {
    public final E1_2 state;
    public final LaunchFlowCallback callback;
    public final String sku;

    public DetailsResponseHandler(E1_2 state, LaunchFlowCallback callback, String sku, int kind) {
        this.state = state;
        this.callback = callback;
        this.sku = sku;
    }

    public void onResponse(List details) {
        Object found = details.isEmpty() ? null : details.get(0);
        if (found != null) state.j.put(sku, found);
        callback.invoke(found);
    }
}
