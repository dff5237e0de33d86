package dao;

import android.content.ContentValues;
import app.chat.ChatMessage;
import androidx.room.RoomDatabase;

/** DAO of chat_sessions, written as Room would generate it. */
public final class ChatDao {
    public final RoomDatabase database;

    public ChatDao(RoomDatabase database) {
        this.database = database;
    }

    /** Inserts a session and returns its new id. */
    public long insert(ChatMessage m) {
        ContentValues v = new ContentValues();
        v.put("message", m.getMessage());
        v.put("systemInstruction", m.getSystemInstruction());
        v.put("type", m.getType());
        v.put("timestamp", m.getTimestamp());
        v.put("incomingModelId", m.getIncomingModelId());
        v.put("modelName", m.getModelName());
        v.put("isUser", m.isUser());
        v.put("imageUri", m.getImageUri());
        v.put("imageBase64", m.getImageBase64());
        v.put("systemPrompt", m.getSystemPrompt());
        v.put("firstMessage", m.getFirstMessage());
        database.beginTransaction();
        try {
            long id = database.getOpenHelper().getWritableDatabase().insert("chat_sessions", 0, v);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
