// Stand-in for androidx.core's WindowInsetsControllerCompat impls (renamed, one per API range):
// all of them hand on to the real WindowInsetsControllerCompat.
package viewcompat;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class InsetsControllerBase {
    public final Window window;

    // helper is the keyboard controller the renamed impls take; the real class does not need it.
    public InsetsControllerBase(Window window, Object helper, int kind) {
        this.window = window;
    }

    public void setLightBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public void setLightStatusBars(boolean light) {
        setLightBars(light);
    }
}
