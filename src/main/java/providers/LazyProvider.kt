/*
 * Every invoke builds a new UsageLimiter for the activity; keeping one instance is the caller's
 * job.
 */
package providers

import deep.ai.art.chat.assistant.Views.Activities.GarvaRaAct.GarvaRaActivity
import usage.UsageLimiter

/** Creates the result screen's UsageLimiter on first use (kind 8). */
class LazyProvider(private val kind: Int, private val activity: GarvaRaActivity) : () -> UsageLimiter {
    override fun invoke() = UsageLimiter(activity)
}
