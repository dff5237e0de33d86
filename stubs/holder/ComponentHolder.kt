// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package holder

class ComponentHolder(@JvmField val primary: Any?, @JvmField val secondary: Any?)
