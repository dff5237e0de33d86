// Stand-in for Play Core's remote update task; never posted here (no Play Store connection).
package appupdate;

import playconnection.ServiceConnectionManager;
import tasks.CompletionSource;

public final class ServiceTask implements Runnable {
    public ServiceTask(AppUpdateService service, CompletionSource source, String packageName, CompletionSource source2) {}

    public ServiceTask(ServiceConnectionManager connection, CompletionSource source, CompletionSource source2, ServiceTask task) {}

    @Override
    public void run() {}
}
