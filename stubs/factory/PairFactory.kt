// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package factory

interface PairFactory {
    fun createPair(): Any?
}
