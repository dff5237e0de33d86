// Renamed androidx.core SoftwareKeyboardControllerCompat: holds the window's decor view.
package insets;

import android.view.View;

public class WindowInsetsHelper {
    public final View view;

    public WindowInsetsHelper(View view) {
        this.view = view;
    }
}
