/*
 * Keeps the Application it was built with in a public final field, and has no other state or
 * behaviour.
 */
package ads;

import android.app.Application;

/**
 * App-open ad manager. The ads SDK is a stand-in here: no app-open ad loads, so none is shown.
 */
public final class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
