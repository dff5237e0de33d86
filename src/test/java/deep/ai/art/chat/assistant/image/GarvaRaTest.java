/*
 * Drives GarvaRaActivity, the result screen, under Robolectric with native graphics at xhdpi
 * density. Each test writes a solid blue 1024x1024 PNG into the app's deepstar_ai external files
 * folder. It opens the screen on that file through the image_path and user_propmt extras, then
 * clicks its buttons. saved() presses save, waits on the view model's flags and picks the written
 * file out of the public Downloads/deepAi_art folder by name prefix. plainSaveForPremium writes
 * the premium flag to TinyDB before opening the screen, and that flag decides which save path
 * runs.
 */
package deep.ai.art.chat.assistant.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Result screen: image and prompt, share, save (watermarked or plain), back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class GarvaRaTest {
    /**
     * Both save paths are expected to write here; saved() searches this folder by file name
     * prefix.
     */
    private final File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "deepAi_art");

    private GarvaRaActivity open(File image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarvaRaActivity.class)
                .putExtra("image_path", image.getPath()).putExtra("user_propmt", "cat");
        return Robolectric.buildActivity(GarvaRaActivity.class, intent).setup().get();
    }

    private static File png(File dir) throws Exception {
        Bitmap b = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File f = new File(dir, "deepAi1.png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, until either view model flag is true,
     * then idles the main looper once. If no file with the prefix exists, indexing the listing
     * throws and the test fails.
     */
    private File saved(GarvaRaActivity a, String prefix) throws Exception {
        a.findViewById(R.id.saveButton).performClick();
        for (int i = 0; i < 100 && !a.viewModel.saved && !a.viewModel.isDownloaded; i++) Thread.sleep(50);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return downloads.listFiles((d, n) -> n.startsWith(prefix))[0];
    }

    @Test
    public void showsPromptSharesAndGoesBack() throws Exception {
        // Share builds a chooser around ACTION_SEND with the image as EXTRA_STREAM;
        // ImageGenTest.next idles the looper until that start is recorded.
        GarvaRaActivity a = open(png(RuntimeEnvironment.getApplication().getExternalFilesDir("deepstar_ai")));
        assertEquals("cat", ((TextView) a.findViewById(R.id.promptText)).getText().toString());
        a.findViewById(R.id.shareButton).performClick();
        Intent chooser = ImageGenTest.next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        a.onBackPressed(); // no interstitial loads here: the screen just closes
        assertTrue(a.isFinishing());
    }

    /** saveImagePublic's worked position: 1024x1024 at xhdpi puts the 210x100 watermark at (774, 904). */
    @Test
    public void watermarkedSaveForNonPremium() throws Exception {
        GarvaRaActivity a = open(png(RuntimeEnvironment.getApplication().getExternalFilesDir("deepstar_ai")));
        Bitmap out = BitmapFactory.decodeFile(saved(a, "deepStarAiArt").getPath());
        // The reference colour is the watermark resource's top-left pixel, decoded with this
        // screen's resources so the same xhdpi density applies.
        int mark = BitmapFactory.decodeResource(a.getResources(), R.drawable.watermark).getPixel(0, 0);
        // The mark spans x 774 to 983 and y 904 to 1003 (210 by 100 pixels), so these two checks
        // hit its first and last pixel. The blue pixels just left of it, above it and past its far
        // corner show that it stops there, 40 pixels from the right edge and 20 from the bottom of
        // the 1024 image.
        assertEquals(mark, out.getPixel(774, 904));
        assertEquals(mark, out.getPixel(983, 1003));
        assertEquals(Color.BLUE, out.getPixel(773, 904));
        assertEquals(Color.BLUE, out.getPixel(774, 903));
        assertEquals(Color.BLUE, out.getPixel(984, 1004));
    }

    @Test
    public void plainSaveForPremium() throws Exception {
        // The premium save copies the source unchanged and keeps its deepAi1 name, so the bytes
        // must match exactly.
        new TinyDB(RuntimeEnvironment.getApplication()).putBoolean("is_premium", true);
        File image = png(RuntimeEnvironment.getApplication().getExternalFilesDir("deepstar_ai"));
        File copy = saved(open(image), "deepAi1");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
    }
}
