// Stand-in for Firebase's FirebaseApp: initialising records nothing; components come from a small map.
package firebase;

import android.content.Context;

import java.util.HashMap;

import monitor.MonitorComponent;
import provider.ServiceProvider;
import transport.TransportService;

public final class FirebaseCore {
    private static FirebaseCore instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseCore initialize(Context context) {
        // Always builds an app here; Firebase's initializeApp(Context) returns null when the app's
        // resources hold no Firebase options.
        if (instance == null) {
            instance = new FirebaseCore();
            instance.components.put(MonitorComponent.class, new MonitorComponent(instance));
            instance.components.put(TransportService.class, (ServiceProvider) TransportService::new);
        }
        return instance;
    }

    public static FirebaseCore getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public void checkActive() {
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=[DEFAULT]}";
    }
}
