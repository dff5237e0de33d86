// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package helpers

import android.content.Context

class ContextHelper(@JvmField val context: Context, @JvmField val kind: Int)
