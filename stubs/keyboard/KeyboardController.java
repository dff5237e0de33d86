// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (renamed): holds the decor view.
package keyboard;

import android.view.View;

public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
