/*
 * Reads credits from TinyDB on every getCount call, so a value written elsewhere shows at once,
 * and returns 0 when the key is unset. Extending AndroidViewModel provides the Application that
 * TinyDB is built from.
 */
package launcher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;

/**
 * Activity-scoped state of the main screen that its pages share: the user's credit count, kept in
 * TinyDB under CREDITS_KEY.
 */
public class LauncherState extends AndroidViewModel {
    public static final String CREDITS_KEY = "credits";
    public final TinyDB prefs;

    public LauncherState(Application application) {
        super(application);
        this.prefs = new TinyDB(application);
    }

    public int getCount() {
        return prefs.getInt(CREDITS_KEY, 0);
    }
}
