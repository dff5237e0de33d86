// Stand-in for the renamed kotlinx-coroutines IO scheduler singleton.
package k6

object d_2 {
    @JvmField
    val x: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
