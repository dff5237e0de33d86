// Renamed kotlinx-coroutines MainDispatcherLoader (Dispatchers.Main).
package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherProvider {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
