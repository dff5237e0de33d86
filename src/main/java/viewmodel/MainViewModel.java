/*
 * Subclass of LauncherState whose only member is a constructor that passes the Application up, so
 * all state and behaviour come from LauncherState.
 */
package viewmodel;

import android.app.Application;

import launcher.LauncherState;

/**
 * View model of MainActivity. The pages of its pager read the same instance as LauncherState.
 */
public final class MainViewModel extends LauncherState {
    public MainViewModel(Application application) {
        super(application);
    }
}
