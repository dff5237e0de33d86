// Stand-in for Play Core's internal logger.
package playlog;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String fmt, Object[] args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }

    public void log(String fmt, Object... args) {
        Log.i("PlayCore", format(tag, fmt, args));
    }
}
