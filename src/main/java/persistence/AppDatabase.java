/*
 * Opens at most one Room database named chat_database per process and exposes its two DAOs.
 * Room.databaseBuilder finds the AppDatabase_Impl subclass by its name.
 */
package persistence;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import dao.ChatDao;
import dao.TextChatMessageDao;

/** The app's Room database: chat sessions and their messages. */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract ChatDao chatDao();

    public abstract TextChatMessageDao textChatMessageDao();

    public static synchronized AppDatabase get(Context context) {
        // synchronized plus this null check make the first caller build the database and every
        // later caller get the same object. The application context keeps no activity alive.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "chat_database").build();
        }
        return instance;
    }
}
