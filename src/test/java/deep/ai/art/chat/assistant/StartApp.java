/*
 * Walks the app from SplashActivity through up to four screens under Robolectric and prints the
 * visible texts of each one. It starts BackendServer and prints its port. For each screen it
 * advances the main looper by two seconds, reads the next Intent the screen started, and presses
 * back if the screen started none. It then builds the next activity from that Intent's component
 * class, and stops after four screens or when no next screen is found.
 */
package deep.ai.art.chat.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import deep.ai.art.chat.assistant.Views.Activities.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric launches the launcher activity with the backend stand-in
 * running, follows each screen it goes on to (pressing back where a screen waits for the user) and
 * prints what each shows. Not part of the test run (its name has no Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // start returns the port, which is printed so the log shows where the app's requests go.
        System.out.println("backend stand-in on 127.0.0.1:" + BackendServer.start());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The limit of four ends the walk even if screens keep starting one another.
        for (int i = 0; i < 4 && screen != null; i++) {
            // Two seconds of simulated time let delayed main-thread posts fire before the screen
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("screen " + (i + 1) + ": " + screen.getClass().getSimpleName() + " shows " + texts(screen.getWindow().getDecorView()));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // A screen that started nothing is treated as waiting for the user; pressing back
                // and draining the looper catches any Intent it starts on leaving.
                screen.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An Intent with no explicit component names no class to build, so it ends the walk
            // just as a missing Intent does.
            screen = next == null || next.getComponent() == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        BackendServer.stop();
    }

    /**
     * Depth-first collection of non-empty TextView texts in child order; a view that is not
     * VISIBLE is skipped along with its whole subtree, so texts inside a hidden container are left
     * out.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
