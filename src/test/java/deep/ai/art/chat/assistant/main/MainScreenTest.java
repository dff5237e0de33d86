/*
 * Checks MainActivity: bottom navigation against its ViewPager, the credit counters, the premium
 * buttons and the notification permission request. It also covers the Play update and review
 * calls, the exit dialog, the rotating background and the chat home page. start() builds the
 * screen and idles the main looper so work posted during setup has run. The Play calls are
 * observed only through log lines under the PlayCore tag. TinyDB values written before start()
 * decide what the screen shows, and they persist across several start() calls within one test.
 */
package deep.ai.art.chat.assistant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.RotatingGradientBackgroundView;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Main screen: tabs, credits, premium button, Play update/review stand-ins, exit dialog, chat home page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The screen reads these preferences at startup, so values written here apply to the next
     * screen built.
     */
    private TinyDB db;

    @Before
    public void prefs() {
        db = new TinyDB(RuntimeEnvironment.getApplication());
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper during setup before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean playLogged(String text) {
        // True when any PlayCore message contains the text; entries from earlier start() calls
        // also count until ShadowLog.clear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) if (item.msg.contains(text)) return true;
        return false;
    }

    private String startedClass(MainActivity activity) {
        // Each call consumes the oldest recorded start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsCreditsAndPremiumButton() {
        db.putInt("credits", 42);
        MainActivity activity = start();
        // The credit count from TinyDB is shown as plain digits.
        assertEquals("42", activity.binding.countText.getText().toString());
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_second);
        // nav_first, nav_second and nav_third map to pager pages 0, 1 and 2.
        assertEquals(1, activity.binding.pager.getCurrentItem());
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_third);
        assertEquals(2, activity.binding.pager.getCurrentItem());
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_first);
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.premiumButton.getVisibility());
        activity.binding.premiumButton.performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), startedClass(activity));
        db.putBoolean("is_premium", true);
        // A fresh screen built after the flag is set hides the premium button.
        assertEquals(View.GONE, start().binding.premiumButton.getVisibility());
    }

    @Test
    public void permissionAndUpdateCheck() {
        MainActivity activity = start();
        // The first permission requested at startup is POST_NOTIFICATIONS.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The update check's outcome is visible only as this PlayCore log text.
        assertTrue(playLogged("onError(-9)"));
    }

    @Test
    public void reviewOnlyFromThirdOpenWhileNotRated() {
        // Each start() adds one to APPOPEN_COUNT, which stays in TinyDB across these calls; two
        // opens do not trigger a review request.
        start();
        start();
        assertFalse(playLogged("requestInAppReview"));
        start(); // third opening: APPOPEN_COUNT becomes 3
        assertEquals(3, db.getInt("APPOPEN_COUNT", 0));
        assertTrue(playLogged("requestInAppReview"));
        // Clearing the log keeps the review logged on the third open from satisfying the check
        // made after IS_APP_RATED is set.
        ShadowLog.clear();
        db.putBoolean("IS_APP_RATED", true);
        start();
        assertFalse(playLogged("requestInAppReview"));
    }

    @Test
    public void exitDialogCancelAndExit() {
        MainActivity activity = start();
        // Back opens the exit dialog instead of closing; Cancel dismisses it and the screen stays,
        // while Confirm dismisses it and finishes the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exitCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** The rotating background turns only while it is in a window. */
    @Test
    public void rotatingBackgroundStopsWhenRemoved() {
        ViewGroup content = start().findViewById(android.R.id.content);
        // Built directly with a null attribute set, so only attaching and detaching drive its
        // animator.
        RotatingGradientBackgroundView view = new RotatingGradientBackgroundView(content.getContext(), null);
        content.addView(view);
        content.removeView(view);
        // Detaching stops the animator and attaching again restarts it.
        assertFalse(view.animator.isStarted());
        content.addView(view);
        assertTrue(view.animator.isStarted());
    }

    @Test
    public void chatHomePage() {
        db.putInt("credits", 7);
        MainActivity activity = start();
        assertEquals("7", ((android.widget.TextView) activity.findViewById(R.id.credit_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_banner).getVisibility());
        RecyclerView models = activity.findViewById(R.id.models_list);
        // Five chat models are listed, and the first row opens ChatActivity with chatModelName
        // Gemma-3n.
        assertEquals(5, models.getAdapter().getItemCount());
        models.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Gemma-3n", chat.getStringExtra("chatModelName"));
        activity.findViewById(R.id.chat_container).performClick();
        chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The general chat entry passes no model name.
        assertNull(chat.getStringExtra("chatModelName"));
        activity.findViewById(R.id.premium_button).performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), startedClass(activity));
    }
}
