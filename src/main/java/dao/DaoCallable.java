/*
 * Wraps one DAO call in a Callable so it can run as a query body. call() casts dao and arg to the
 * types that kind selects, so each instance must be built with a matching dao and arg.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import app.chat.ChatMessage;
import java.util.concurrent.Callable;

/** Query body as Room generates it: kind 0 inserts a session (ChatDao), kind 3 reads messages (TextChatMessageDao). */
public final class DaoCallable implements Callable<Object> {
    private final Object dao;
    private final int kind;
    private final Object arg;

    public DaoCallable(Object dao, int kind, Object arg) {
        this.dao = dao;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (kind == 0) return ((ChatDao) dao).insert((ChatMessage) arg);
        // Every kind other than 0 takes this branch, not only 3.
        return ((TextChatMessageDao) dao).query((RoomSQLiteQuery) arg);
    }
}
