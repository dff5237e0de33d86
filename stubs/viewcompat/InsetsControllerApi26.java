// Stand-in for androidx.core's WindowInsetsControllerCompat impl for API 26+ (see InsetsControllerBase).
package viewcompat;

import android.view.Window;

public final class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, Object helper, int kind) {
        super(window, helper, kind);
    }
}
