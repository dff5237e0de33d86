// Stand-in for Firebase Performance's Counter (Firebase records nothing here).
package perfcounters

import java.util.concurrent.atomic.AtomicLong

class TraceCounter(@JvmField val name: String) {
    @JvmField val count = AtomicLong()
}
