// Stand-ins for Dagger-built pieces of a Google SDK (origin unidentified) and Dagger's Preconditions, as the code names them; no job reaches them.
package supplier

import app.core.Dispatcher

interface LazyValue { fun get(): Any? }
interface ValueSupplier { fun get(): Any? }
interface ValueReceiver { fun setValue(task: Outcome) }

class Outcome
class CompletionSource
class ValueSource(@JvmField val value: Any?)
class WrappedValue(@JvmField val source: ValueSource?)
class BoundValue(@JvmField val owner: Dispatcher, @JvmField val source: CompletionSource)

object CompletionSources {
    @JvmField val DEFAULT = CompletionSource()
}

object Checks {
    @JvmStatic fun checkNotNull(value: Any?): Any = value ?: throw NullPointerException()
}
