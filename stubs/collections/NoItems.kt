// Stand-in for Kotlin's internal EmptyList as the code names it.
package collections

object NoItems : List<Any?> by emptyList()
