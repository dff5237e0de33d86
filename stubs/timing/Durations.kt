// Stand-in for OkHttp's internal TaskRunner as the code names it; no job reaches it.
package timing

class Durations {
    companion object {
        @JvmField val DEFAULT = Durations()
    }
}
