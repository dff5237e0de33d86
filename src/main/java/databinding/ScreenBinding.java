/*
 * A holder for the main screen's views, from the ad frame to the pager. The fields are public,
 * mutable and null until MainActivity's setup assigns them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import deep.ai.art.chat.assistant.Utils_for_App.CustomPagerView;

/**
 * Views of the main screen (layout activity_main), filled in by MainActivity.onCreate.
 */
public final class ScreenBinding {
    public FrameLayout adFrame;
    public LinearLayout bannerLayout;
    public BottomNavigationView bottomNav;
    public ConstraintLayout root;
    public TextView countText;
    public ImageView premiumButton;
    public TextView titleText;
    public ImageView actionButton;
    public CustomPagerView pager;

    /**
     * kind is not used; construction only allocates the empty holder.
     */
    public ScreenBinding(int kind) {
    }
}
