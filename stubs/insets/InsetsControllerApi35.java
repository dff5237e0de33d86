// Renamed androidx WindowInsetsControllerCompat implementation for API 35+.
package insets;

import android.view.Window;
import compat.CompatHelper;

public class InsetsControllerApi35 extends InsetsController {
    public InsetsControllerApi35(Window window, CompatHelper keyboard, int kind) {
        super(window, keyboard, kind);
    }
}
