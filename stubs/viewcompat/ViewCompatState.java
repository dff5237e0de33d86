// Stand-in for a renamed androidx.core ViewCompat internal (its static per-view WeakHashMap).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
