// Stand-in for OkHttp's internal RealConnectionPool as the code names it; hands on to a real ConnectionPool.
package caching

import okhttp3.ConnectionPool
import timing.Durations

class TimedCache(@JvmField val runner: Durations) {
    @JvmField val pool = ConnectionPool()
}
