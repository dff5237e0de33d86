// Stand-in for kotlinx.coroutines' main-dispatcher holder as the code names it; hands on to Dispatchers.Main.
package coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatchersHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
