/*
 * Turns the system-bar insets into padding on the listened view and returns the insets untouched,
 * so child views still receive them. Any earlier padding is replaced; for example, a 24px status
 * bar becomes 24px of top padding.
 */
package support;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the main screen's root by the system bars, as its content draws behind them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public InsetsListener(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
