/*
 * Coroutine body that calls spend with the fixed UserPrefs.CHAT_COST on the UserPrefs held by a
 * UsageViewModel; the scope it is given goes unused.
 */
package usage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.UserPrefs

/** After a chat reply: takes its cost off the credits. */
class UsageUpdateCoroutine(private val viewModel: UsageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.prefs.spend(UserPrefs.CHAT_COST)
}
