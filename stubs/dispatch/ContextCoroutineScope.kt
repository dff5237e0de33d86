// Stand-in for kotlinx-coroutines' internal ContextScope: the scope CoroutineBuilders.createScope returns.
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope
