// Stand-in for androidx.core ViewCompat's static per-view map (read only by the app).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewStateRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
