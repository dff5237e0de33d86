/*
 * Handles the result of an activity launched from FeedBackActivity; kind fixes which of the two
 * launchers this instance serves.
 */
package feedback;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import deep.ai.art.chat.assistant.Views.Activities.FeedBackAct.FeedBackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Result callback of the feedback launchers. Kind 0 (image picked): the picked content is copied to
 * a file in cacheDir, since the zip step reads attachments as file paths, and listed. Kind 1 (mail
 * chooser closed): the screen closes.
 */
public final class ViewModelRepository implements ActivityResultCallback<ActivityResult> {
    public final FeedBackActivity activity;
    public final int kind;

    public ViewModelRepository(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any kind other than 0 closes the screen whatever the result code, so backing out of the
        // chooser also finishes.
        if (kind != 0) {
            activity.finish();
            return;
        }
        // A cancelled pick, or one with no data or no Uri, is ignored and nothing is listed.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // A unique name per attachment, so zip entries never clash.
        File file = new File(activity.getCacheDir(), "attachment_" + System.nanoTime() + ".jpg");
        // Both streams close automatically. A failure in opening, reading or writing prints the
        // trace and returns before the path is listed.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the n
            // bytes just read, so a shorter last chunk is copied exactly.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        activity.adapter.items.add(file.getAbsolutePath());
        // Notifies only the new last row. For example, with two attachments listed, the third is
        // added at position 2.
        activity.adapter.notifyItemInserted(activity.adapter.items.size() - 1);
    }
}
