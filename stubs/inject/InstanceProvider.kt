// Stand-in for javax.inject.Provider (not on the class path) as the code names it.
package inject

interface InstanceProvider {
    fun get(): Any?
}
