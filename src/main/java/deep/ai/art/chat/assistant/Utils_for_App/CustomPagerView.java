/*
 * A ViewPager whose swiping can be turned off. While pageScrollEnabled is false, both touch
 * handlers return false without calling ViewPager, so drags neither change page nor get consumed.
 */
package deep.ai.art.chat.assistant.Utils_for_App;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class CustomPagerView extends ViewPager {

	  /**
	   * Starts true, so paging works until it is disabled.
	   */
	  public boolean pageScrollEnabled = true;

	    public CustomPagerView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    /**
	     * Short-circuiting skips the superclass when disabled, so ViewPager never sees a gesture
	     * begin.
	     */
	    @Override
	    public final boolean onInterceptTouchEvent(MotionEvent ev) {
	        // Disable scrolling when pageScrollEnabled is false
	        return pageScrollEnabled && super.onInterceptTouchEvent(ev);
	    }

	    @Override
	    public final boolean onTouchEvent(MotionEvent ev) {
	        // Disable scrolling when pageScrollEnabled is false
	        return pageScrollEnabled && super.onTouchEvent(ev);
	    }

	    // Method to enable/disable page scrolling
	    public final void setPageScrollEnabled(boolean enabled) {
	        pageScrollEnabled = enabled;
	    }

}
