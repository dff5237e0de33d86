// Renamed Koin GlobalContext: the app's lock object and its started Koin (null until the app starts it).
package globals;

import bootstrap.KoinApp;

public final class KoinContext {
    public static final KoinContext INSTANCE = new KoinContext();
    public static KoinApp.Handle koin;
}
