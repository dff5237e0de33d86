// Stand-in for Dagger's DoubleCheck as the code names it; no job reaches it.
package scoping

class CachedProvider private constructor(@JvmField val delegate: Any?) {
    companion object {
        @JvmStatic fun of(delegate: Any?) = CachedProvider(delegate)
    }
}
