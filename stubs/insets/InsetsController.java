// Renamed androidx WindowInsetsControllerCompat implementations (chosen by API level); sets the status bar appearance.
package insets;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;
import compat.CompatHelper;

public class InsetsController {
    private final Window window;

    public InsetsController(Window window, CompatHelper keyboard, int kind) {
        this.window = window;
    }

    public void setLightAppearance(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
