// Stand-ins for Firebase Performance's TraceMetric/PerfSession protos and builder (Firebase records nothing here).
package perfmetrics

class SessionProto

class TraceProto {
    @JvmField var name: String? = null
    @JvmField var startMicros = 0L
    @JvmField var durationMicros = 0L
    @JvmField val counters = LinkedHashMap<String, Long>()
    @JvmField val subtraces = ArrayList<TraceProto>()
    @JvmField val attributes = LinkedHashMap<Any?, Any?>()
    @JvmField val sessions = ArrayList<Any?>()

    companion object {
        @JvmStatic fun newBuilder() = TraceProtoBuilder()
        @JvmStatic fun getMutableAttributes(proto: TraceProto): MutableMap<Any?, Any?> = proto.attributes
        @JvmStatic fun addAllSessions(proto: TraceProto, list: List<*>) { proto.sessions.addAll(list) }
    }
}

class TraceProtoBuilder {
    @JvmField val instance = TraceProto()
    fun setName(name: String?) { instance.name = name }
    fun setStartMicros(micros: Long) { instance.startMicros = micros }
    fun setDurationMicros(micros: Long) { instance.durationMicros = micros }
    fun putCounter(key: String, value: Long) { instance.counters[key] = value }
    fun addSubtrace(proto: TraceProto) { instance.subtraces.add(proto) }
    /**
     * Does nothing here, so setters called after build() still change the returned proto, whereas
     * protobuf-lite builders copy the message first.
     */
    fun copyOnWrite() {}
    fun build() = instance
}
