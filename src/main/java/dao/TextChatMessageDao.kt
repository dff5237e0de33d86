/*
 * Reads and writes rows of text_chat_messages through Room's low-level API. The suspend methods
 * switch to Dispatchers.IO themselves, while query runs on the caller's thread, because
 * DaoCallable and loadRecord both reuse it. Each write wraps one statement in a transaction that
 * commits only once the statement returns. Every read maps rows to ChatHistoryItem by column name.
 */
package dao

import android.content.ContentValues
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.ChatHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** DAO of text_chat_messages, written as Room would generate it. */
class TextChatMessageDao(@JvmField val database: RoomDatabase) {

    suspend fun insert(item: ChatHistoryItem): Long = withContext(Dispatchers.IO) {
        val v = ContentValues()
        // An id of 0 is left out of the row, so the column gets whatever the table's schema gives
        // a missing id. Any other id is written as given.
        if (item.id != 0) v.put("id", item.id)
        v.put("chatSessionId", item.chatId)
        v.put("timestamp", item.timestamp)
        v.put("message", item.message)
        v.put("url", item.url)
        v.put("type", item.type)
        database.beginTransaction()
        try {
            // Conflict mode 0 is SQLiteDatabase.CONFLICT_NONE. setTransactionSuccessful runs only
            // after insert returns, so if insert throws, endTransaction in finally rolls the write
            // back. The result is the new row id.
            database.openHelper.writableDatabase.insert("text_chat_messages", 0, v).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /** DELETE FROM text_chat_messages WHERE chatSessionId = ?: a deleted chat's messages. */
    suspend fun deleteBySession(chatSessionId: Long): Int = withContext(Dispatchers.IO) {
        val statement = database.compileStatement("DELETE FROM text_chat_messages WHERE chatSessionId = ?")
        statement.bindLong(1, chatSessionId)
        database.beginTransaction()
        try {
            // Returns how many rows were removed, which is 0 when the chat had none.
            statement.executeUpdateDelete().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    /** SELECT * FROM text_chat_messages WHERE id = ? */
    suspend fun loadRecord(id: Long): ChatHistoryItem? = withContext(Dispatchers.IO) {
        val q = RoomSQLiteQuery.acquire("SELECT * FROM text_chat_messages WHERE id = ?", 1)
        q.bindLong(1, id)
        try {
            // Null when no row has this id.
            query(q).firstOrNull()
        } finally {
            // Releasing in finally returns the query to Room's pool even when the read throws.
            q.release()
        }
    }

    /** Runs a query over text_chat_messages and reads its rows; the caller releases the query (a live list re-runs it). */
    fun query(q: RoomSQLiteQuery): List<ChatHistoryItem> {
        // A null cancellation signal means this read cannot be cancelled midway.
        val c = database.query(q, null)
        try {
            val out = ArrayList<ChatHistoryItem>()
            // Columns are looked up by name on every row, so a missing column makes
            // getColumnIndexOrThrow throw. The argument order mirrors insert, with chatSessionId
            // feeding chatId. No rows give an empty list.
            while (c.moveToNext()) out.add(
                ChatHistoryItem(
                    c.getInt(c.getColumnIndexOrThrow("id")), c.getLong(c.getColumnIndexOrThrow("chatSessionId")),
                    c.getLong(c.getColumnIndexOrThrow("timestamp")), c.getString(c.getColumnIndexOrThrow("message")),
                    c.getString(c.getColumnIndexOrThrow("url")), c.getInt(c.getColumnIndexOrThrow("type"))
                )
            )
            return out
        } finally {
            c.close()
        }
    }
}
