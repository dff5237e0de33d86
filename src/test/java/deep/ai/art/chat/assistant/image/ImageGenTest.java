/*
 * Exercises ImageGenActivity, the prompt screen, end to end under Robolectric with native graphics
 * and the JDK's TLS. Before each test BackendServer is started and the active network is given the
 * internet capability. Tests type a prompt, click generate, then use next() to pump the main
 * looper until some activity start is recorded. That start is the result screen on success, or the
 * purchase screen when credits, the daily cap or a premium-only option stop generation. TinyDB
 * values written before open() decide the branch, and next() is static and package-private so
 * GarvaRaTest reuses it.
 */
package deep.ai.art.chat.assistant.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import appdata.AppData;
import backend.BackendServer;
import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity;
import deep.ai.art.chat.assistant.Views.Activities.ImageGen_Act.ImageGenActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Image screen: generate through the backend stand-in, the prompt filter, the premium daily cap, the prompt tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS for the https image download
public class ImageGenTest {
    /**
     * These are the shared preferences the activity reads; tests write them before open() so the
     * screen starts with those values.
     */
    private TinyDB db;

    @Before
    public void online() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        db = new TinyDB(app);
        // The capability set is attached to whatever network getActiveNetwork returns, so code
        // querying the active network's capabilities finds internet on it.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private ImageGenActivity open(String prompt) {
        ImageGenActivity a = Robolectric.buildActivity(ImageGenActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.promptEditText)).setText(prompt);
        return a;
    }

    /** Runs the main looper while background work goes on, until the screen starts another one. */
    static Intent next(android.app.Activity a) throws InterruptedException {
        // Up to 150 rounds of 100 ms, about 15 seconds; each round first idles the main looper so
        // posted callbacks can start the next screen. It returns null on timeout, and callers then
        // fail on getComponent.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Raw ints act as UNSPECIFIED measure specs; the layout over 1080x1920 then makes the
     * RecyclerView create its child views, which getChildAt needs.
     */
    private static RecyclerView lay(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void generatesAndOpensTheResult() throws Exception {
        db.putBoolean("is_premium", true); // under the daily cap; billing itself never makes a user premium
        ImageGenActivity a = open("a red fox in snow");
        a.findViewById(R.id.generateLayout).performClick();
        // The generated image is saved under deepstar_ai in the external files folder and passed
        // on as image_path, with the prompt unchanged under user_propmt.
        Intent result = next(a);
        assertEquals(GarvaRaActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("a red fox in snow", result.getStringExtra("user_propmt"));
        File file = new File(result.getStringExtra("image_path"));
        assertEquals(new File(a.getExternalFilesDir(null), "deepstar_ai"), file.getParentFile());
        assertTrue(file.getName().matches("deepAi\\d+\\.png"));
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        // The image is taller than wide, matching the ratio that getSelectedRatio reports as
        // potrait in promptToolsStylesAndRatios.
        assertTrue(image.getHeight() > image.getWidth());
    }

    @Test
    public void noAdAndNoCreditsEndsOnThePurchaseScreen() throws Exception {
        db.putInt("credits", 0);
        // Cleared first, so a null at the end shows the click never led the server to record a
        // path.
        BackendServer.lastPath = null;
        ImageGenActivity a = open("a blue whale");
        assertEquals("default", a.getSelectedStyle());
        a.findViewById(R.id.generateLayout).performClick();
        // With zero credits and no ad, the click shows a dialog instead of starting anything; its
        // positive button leads on to the purchase screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        AlertDialog reward = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), next(a).getComponent().getClassName());
        assertNull(BackendServer.lastPath);
    }

    @Test
    public void blockedWordIsRefused() throws Exception {
        // Upper case still trips the filter, so the word match ignores case; the error is set on
        // the field at once, before any looper idle.
        ImageGenActivity a = open("A NUDE figure");
        a.findViewById(R.id.generateLayout).performClick();
        assertEquals(a.getString(R.string.your_prompt_contains_harmful_content_please_remove_it_first),
                String.valueOf(((EditText) a.findViewById(R.id.promptEditText)).getError()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void premiumDailyCapGoesToPurchase() throws Exception {
        db.putBoolean("is_premium", true);
        // Today's date in the same yyyy-MM-dd form with a count of 5 is enough to refuse a premium
        // user, and the count is left at 5 afterwards.
        db.putString("last_image_usage_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        db.putInt("daily_image_limit", 5);
        ImageGenActivity a = open("a castle");
        a.findViewById(R.id.generateLayout).performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(5, db.getInt("daily_image_limit", 0));
    }

    @Test
    public void promptToolsStylesAndRatios() throws Exception {
        ImageGenActivity a = open("");
        EditText prompt = a.findViewById(R.id.promptEditText);
        // The three action icons fill the field with one of AppData's sample prompts, copy it to
        // the clipboard, then clear it.
        a.findViewById(R.id.promptActionImage).performClick();
        assertTrue(AppData.INSTANCE.getSamplePrompts().contains(prompt.getText().toString()));
        a.findViewById(R.id.sideActionImage).performClick();
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(prompt.getText().toString(), cb.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.topActionImage).performClick();
        assertEquals("", prompt.getText().toString());

        RecyclerView styles = a.findViewById(R.id.stylesRecyclerView);
        // The third style row is anime, while the first, 'default', is what a fresh screen
        // reports.
        lay(styles).getChildAt(2).performClick();
        assertEquals("anime", a.getSelectedStyle());

        a.findViewById(R.id.ratioLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        lay(sheet.findViewById(R.id.ratioRecyclerView)).getChildAt(1).performClick(); // landscape: premium only
        assertFalse(sheet.isShowing());
        // A non-premium landscape pick closes the sheet, keeps potrait selected and opens the
        // purchase screen.
        assertEquals("potrait", a.getSelectedRatio());
        assertEquals(InAppPurchaseActivity.class.getName(), next(a).getComponent().getClassName());

        a.findViewById(R.id.premiumButton).performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), next(a).getComponent().getClassName());
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The navigation icon is reached as an ImageButton child of the toolbar; clicking it
        // finishes the screen.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(a.isFinishing());
    }
}
