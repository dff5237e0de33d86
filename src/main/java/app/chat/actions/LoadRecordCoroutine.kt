/*
 * Calls messageDao.loadRecord for an id, directly as a ChatViewModel suspend extension or through
 * a launchable class whose invoke ignores its scope.
 */
package app.chat.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChatViewModel.loadRecordCoroutine(id: Long) {
     messageDao.loadRecord(id)
}

class LoadRecordCoroutine(private val vm: ChatViewModel, private val id: Long, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadRecordCoroutine(id)
}
