// Stand-in for the renamed kotlinx-coroutines main dispatcher holder.
package i6

object n_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
