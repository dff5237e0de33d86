// Stand-in for room-ktx's CoroutinesRoom (not on the class path): runs a DAO callable off the main thread.
package persistence

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoroutineQueries {
    companion object {
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) { if (inTransaction) db.runInTransaction(callable) else callable.call() }
    }
}
