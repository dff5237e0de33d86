// Stand-in for the renamed kotlinx-coroutines IO dispatcher holder.
package dispatch

import kotlinx.coroutines.Dispatchers

object DispatchersHolder {
    @JvmField
    val dispatcher: kotlin.coroutines.CoroutineContext = Dispatchers.IO
}
