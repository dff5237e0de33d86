// Stand-in for Firebase Performance's PerfSession (Firebase records nothing here).
package sessions

import perfmetrics.SessionProto

class SessionRecord {
    companion object {
        @JvmStatic fun toProtos(sessions: List<*>): Array<SessionProto>? = Array(sessions.size) { SessionProto() }
    }
}
