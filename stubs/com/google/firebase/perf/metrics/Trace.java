// Stand-in for Firebase Performance's Trace (Firebase records nothing here): only the fields the trace-to-proto converter reads.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    public String A; // name
    public Timer H = new Timer(); // start
    public Timer I = new Timer(); // end
    public final Map B = new LinkedHashMap(); // counters by name
    public final ArrayList E = new ArrayList(); // subtraces
    public final List D = Collections.synchronizedList(new ArrayList()); // sessions

    public Map getAttributes() {
        // Always empty here; Firebase's Trace returns the attributes set on it with putAttribute.
        return new HashMap();
    }

    public static class Timer {
        public long startMicros;

        public long getDurationMicros(Timer end) {
            return end.startMicros - startMicros;
        }
    }
}
