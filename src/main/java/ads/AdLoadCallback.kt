/*
 * Writes one fixed line to the app log each time it is invoked.
 */
package ads

import logging.log

/** Reward ad loaded (kind 2: image screen). */
class AdLoadCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = "Reward ad loaded".log()
}
