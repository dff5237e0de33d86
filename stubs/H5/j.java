// Stand-in for a renamed kotlin-stdlib internal (kotlin.collections.ArraysKt.contains); hands on to it.
package H5;

import kotlin.collections.ArraysKt;

public final class j {
    public static boolean w(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }
}
