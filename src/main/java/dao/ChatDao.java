/*
 * Reads and writes the chat_sessions table by hand through a RoomDatabase. insert maps each
 * ChatMessage property to a column, getAll maps each cursor row back in constructor order, and
 * delete removes one row by id. Both writes run inside a transaction that is marked successful
 * only after the statement returns, so an exception rolls it back. Every call runs synchronously
 * on the calling thread.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import app.chat.ChatMessage;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/** DAO of chat_sessions, written as Room would generate it. */
public final class ChatDao {
    public final RoomDatabase database;

    public ChatDao(RoomDatabase database) {
        this.database = database;
    }

    /** Inserts a session and returns its new id. */
    public long insert(ChatMessage m) {
        // m's id is never put, so an id already set on m is not written.
        ContentValues v = new ContentValues();
        v.put("message", m.getMessage());
        v.put("systemInstruction", m.getSystemInstruction());
        v.put("type", m.getType());
        v.put("timestamp", m.getTimestamp());
        v.put("incomingModelId", m.getIncomingModelId());
        v.put("modelName", m.getModelName());
        // SQLite keeps the boolean as the integer 1 or 0, and getAll reads any nonzero value back
        // as true.
        v.put("isUser", m.isUser());
        v.put("imageUri", m.getImageUri());
        v.put("imageBase64", m.getImageBase64());
        v.put("systemPrompt", m.getSystemPrompt());
        v.put("firstMessage", m.getFirstMessage());
        database.beginTransaction();
        try {
            // The insert goes through the helper's writable database while Room's transaction is
            // open, so it belongs to that transaction. The returned value is the new row id.
            long id = database.getOpenHelper().getWritableDatabase().insert("chat_sessions", 0, v);
            // Marked successful only after insert returns; if insert throws, endTransaction rolls
            // back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** SELECT * FROM chat_sessions ORDER BY timestamp DESC: the saved chats, newest first. */
    public List<ChatMessage> getAll() {
        // Takes no bind arguments. The acquired query object is pooled, so it is released in
        // finally.
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM chat_sessions ORDER BY timestamp DESC", 0);
        Cursor c = database.query(q, null);
        try {
            List<ChatMessage> out = new ArrayList<>();
            // An empty table never enters the loop, and getAll returns an empty list.
            while (c.moveToNext()) {
                // Columns are looked up by name, so the table's column order doesn't matter, and a
                // missing column throws IllegalArgumentException. The arguments follow
                // ChatMessage's constructor order, with id last.
                out.add(new ChatMessage(c.getString(c.getColumnIndexOrThrow("message")), c.getString(c.getColumnIndexOrThrow("systemInstruction")),
                        c.getString(c.getColumnIndexOrThrow("type")), c.getLong(c.getColumnIndexOrThrow("timestamp")),
                        c.getString(c.getColumnIndexOrThrow("incomingModelId")), c.getString(c.getColumnIndexOrThrow("modelName")),
                        c.getInt(c.getColumnIndexOrThrow("isUser")) != 0, c.getString(c.getColumnIndexOrThrow("imageUri")),
                        c.getString(c.getColumnIndexOrThrow("imageBase64")), c.getString(c.getColumnIndexOrThrow("systemPrompt")),
                        c.getString(c.getColumnIndexOrThrow("firstMessage")), c.getLong(c.getColumnIndexOrThrow("id"))));
            }
            return out;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if mapping a row throws.
            c.close();
            q.release();
        }
    }

    /** DELETE FROM chat_sessions WHERE id = ?: returns the count of rows removed. */
    public int delete(long id) {
        // The statement is compiled on every call and id is bound to its single placeholder.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM chat_sessions WHERE id = ?");
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // Returns 0 when no row has that id, and the transaction still commits.
            int count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }
}
