// Stand-in for kotlinx.coroutines' IO dispatcher holder as the code names it; hands on to Dispatchers.IO.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatchers {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
