// Stand-in for Play Core's service connection (Play Store absent: never built).
package playconnection;

import android.os.Handler;
import android.os.Looper;

public final class ServiceConnectionManager {
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
