// Renamed Koin KoinApplication: wraps a real KoinApplication; koin exposes its Koin under the names the app calls.
package bootstrap;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;

public final class KoinApp {
    public final KoinApplication app = KoinApplication.Companion.init();
    public final Handle koin = new Handle(app.getKoin());

    public static final class Handle {
        public final Koin koin;

        Handle(Koin koin) {
            this.koin = koin;
        }

        public void createEagerObjects() {
            koin.createEagerInstances();
        }
    }
}
