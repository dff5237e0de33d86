// Renamed androidx WindowInsetsControllerCompat implementation for API 26+.
package insets;

import android.view.Window;
import compat.CompatHelper;

public class InsetsControllerApi26 extends InsetsController {
    public InsetsControllerApi26(Window window, CompatHelper keyboard, int kind) {
        super(window, keyboard, kind);
    }
}
