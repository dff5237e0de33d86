// Stand-in for Play Core's review service connection (Play Store absent: never built).
package reviewconnection;

import android.os.Handler;
import android.os.Looper;

public final class ReviewConnection {
    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
