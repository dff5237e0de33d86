// Stand-in for Play Core's internal logger (review).
package reviewlog;

import android.util.Log;

import playlog.PlayCoreLogger;

public final class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String fmt, Object[] args) {
        return PlayCoreLogger.format(tag, fmt, args);
    }

    public void info(String fmt, Object[] args) {
        Log.i("PlayCore", format(tag, fmt, args));
    }
}
