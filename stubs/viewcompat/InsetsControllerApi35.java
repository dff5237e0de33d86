// Stand-in for androidx.core's WindowInsetsControllerCompat impl for API 35+ (see InsetsControllerBase).
package viewcompat;

import android.view.Window;

public final class InsetsControllerApi35 extends InsetsControllerBase {
    public InsetsControllerApi35(Window window, Object helper, int kind) {
        super(window, helper, kind);
    }
}
