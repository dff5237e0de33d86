// Renamed androidx.multidex.MultiDex internals; install hands on to the real MultiDex.
package dex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;

public final class MultiDexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    // minSdk 24: the VM is always ART, which loads secondary dex files itself.
    public static final boolean vmSupportsMultiDex = true;

    public static void install(Context context, File sourceApk, File dataDir) {
        if (installedApks.add(sourceApk)) MultiDex.install(context);
    }
}
