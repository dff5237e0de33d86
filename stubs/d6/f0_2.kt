// Stand-in for the renamed kotlinx-coroutines Job (e = cancel) and its launch$default / CoroutineScope() builders.
package d6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

interface f0_2 {
    fun e(cause: java.util.concurrent.CancellationException?)
}

class z_2(@JvmField val job: Job) : f0_2 {
    override fun e(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

object w_2 {
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): z_2 =
        z_2(coroutines.CoroutineBuilders.launch(scope, context, start, block, mask))

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
