// Stand-in for Play Core's in-app update service: no Play Store, so there is never a connection.
package appupdate;

import playconnection.ServiceConnectionManager;
import playlog.PlayCoreLogger;

public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final ServiceConnectionManager connection = null;
}
