/*
 * Reports every touch as handled, so none reaches the view's own handler. Neither constructor
 * argument is kept.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the main pager: takes the pager's own touches, so pages change only through
 * the bottom navigation.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public PagerTouchListener(int kind, Object activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
