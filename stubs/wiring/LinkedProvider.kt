// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package wiring

import providers.ContextProvider
import scoping.CachedProvider

class LinkedProvider(@JvmField val first: ContextProvider, @JvmField val kind: Int, @JvmField val second: CachedProvider)
