// Stand-in for Play Core's in-app update manager (Play Store absent here).
package appupdate;

import android.content.Context;

public final class AppUpdateManagerImpl {
    public final Context context;
    public final AppUpdateService service = new AppUpdateService();

    public AppUpdateManagerImpl(Context context) {
        this.context = context;
    }
}
