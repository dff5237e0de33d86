/*
 * Plain field holder that outlives configuration changes as a ViewModel; screens read and write
 * its public fields directly, and it has no logic.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.io.File;

/** Result screen state: the saved copy, and whether the image was saved (watermarked) or downloaded (plain). */
public class ArtResultViewModel extends ViewModel {
    public File savedFile;
    public File resultFile;
    public boolean saved;
    public boolean isDownloaded;
}
