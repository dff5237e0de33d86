/*
 * Routes three kinds of main-screen events through one class. A bottom-bar selection moves the
 * pager to the matching page, and the notification-permission answer is only logged. A finished
 * review request either records the app as rated in the view model's prefs or logs the task's
 * exception.
 */
package mainactions;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import logtree.LogTree;

/**
 * MainActivity callbacks by kind: 0 bottom-navigation selection (shows the matching page), 2 the
 * notification-permission result, 3 the end of the in-app review request.
 */
public final class MainCallbacks implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Boolean>, OnCompleteListener {
    private final MainActivity activity;
    private final int kind;

    public MainCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the menu id to a page: nav_second gives 1, nav_third gives 2, and any other id, the
        // first item included, gives 0. False makes the jump instant rather than a smooth scroll.
        activity.binding.pager.setCurrentItem(id == R.id.nav_second ? 1 : id == R.id.nav_third ? 2 : 0, false);
        // Returning true tells the bar to show the item as selected.
        return true;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        LogTree.log("POST_NOTIFICATIONS granted: " + granted);
    }

    @Override
    public void onComplete(Task task) {
        // A review flow was handed out only when Play answered; the user is then not asked again.
        if (task.isSuccessful()) {
            activity.getViewModel().prefs.putBoolean("IS_APP_RATED", true);
        } else {
            LogTree.log("review request failed: " + task.getException());
        }
    }
}
