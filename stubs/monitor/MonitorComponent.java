// Stand-in for a Firebase component holding its app and a transport provider: records nothing.
package monitor;

import firebase.FirebaseCore;
import provider.ServiceProvider;

public final class MonitorComponent {
    public final FirebaseCore app;
    public ServiceProvider provider;

    public MonitorComponent(FirebaseCore app) {
        this.app = app;
    }
}
