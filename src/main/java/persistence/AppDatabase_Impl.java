/*
 * Supplies Room's plumbing for AppDatabase. It creates the schema, opens SQLite through the
 * configured helper factory, tracks table writes for observers, and hands out one DAO of each type
 * per database object.
 */
package persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dao.ChatDao;
import dao.TextChatMessageDao;

/** What Room's annotation processor would generate for AppDatabase (written by hand). */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ChatDao chatDao;
    private volatile TextChatMessageDao textChatMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The two trailing strings are the identity Room records when the file
        // is created and checks on each later open, failing on a mismatch.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only id, timestamp and isUser are NOT NULL here, so the other columns may hold
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `systemInstruction` TEXT, `type` TEXT, `timestamp` INTEGER NOT NULL, `incomingModelId` TEXT, `modelName` TEXT, `isUser` INTEGER NOT NULL, `imageUri` TEXT, `imageBase64` TEXT, `systemPrompt` TEXT, `firstMessage` TEXT)");
                // chatSessionId has no foreign key, so a removed session's messages stay until
                // they are deleted themselves.
                db.execSQL("CREATE TABLE IF NOT EXISTS `text_chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatSessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT, `url` TEXT, `type` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `chat_sessions`");
                db.execSQL("DROP TABLE IF EXISTS `text_chat_messages`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the opened database and starting the tracker here is what lets observed
                // queries learn of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "chat_database_v1", "chat_database_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to the tables named here reach observers.
        return new InvalidationTracker(this, "chat_sessions", "text_chat_messages");
    }

    @Override
    public void clearAllTables() {
        // Rows go but the tables stay, and AUTOINCREMENT keeps its counter, so new ids continue
        // past the highest old one.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `text_chat_messages`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `chat_sessions`");
    }

    @Override
    public synchronized ChatDao chatDao() {
        // Synchronized lazy creation gives exactly one DAO per database object.
        if (chatDao == null) chatDao = new ChatDao(this);
        return chatDao;
    }

    @Override
    public synchronized TextChatMessageDao textChatMessageDao() {
        if (textChatMessageDao == null) textChatMessageDao = new TextChatMessageDao(this);
        return textChatMessageDao;
    }
}
