// Renamed kotlin.jvm.internal.Intrinsics checks (name first, value second) that app.core.Dispatcher still calls; hands on to the real Intrinsics.
package U5;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static void e(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
