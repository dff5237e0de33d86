/*
 * Holds the chat screen's model choice and reply counter and wraps two Room DAOs for reading and
 * writing chat messages. Reads go through observeMessages, whose LiveData re-queries a session's
 * rows whenever text_chat_messages changes. Writes run in viewModelScope on the IO dispatcher
 * through save coroutines, either without a result (sendMessage) or with a callback
 * (sendMessageWithResult, also reached through insertMessage). The factory builds each instance
 * from AppDatabase, so both DAOs come from one database.
 */
package app.chat.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dao.ChatDao;
import dao.DaoCallable;
import dao.TextChatMessageDao;
import kotlinx.coroutines.Dispatchers;
import app.chat.ChatMessage;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import persistence.AppDatabase;

import java.util.ArrayList;

public final class ChatViewModel extends ViewModel {
    /**
     * DAO whose database runs saveMessage's insert transaction.
     */
    public final ChatDao chatDataSource;
    /**
     * DAO used by observeMessages; its database supplies the invalidation tracker.
     */
    public final TextChatMessageDao messageDao;

    /**
     * Read by the send coroutines as the model name; when it is null they use a fixed default
     * name.
     */
    public String sessionTitle;
    public String sessionSubtitle;

    public int currentPage = 0;
    /** Replies received in this chat (read as pendingCount and messageCount). */
    public int requestCount = 0;

    public ChatViewModel(ChatDao chatDataSource, TextChatMessageDao messageDao) {
        this.chatDataSource = chatDataSource;
        this.messageDao = messageDao;
        new ArrayList<>();
    }

    /** Builds the view model on the app database. */
    public static ViewModelProvider.Factory factory(android.content.Context context) {
        AppDatabase db = AppDatabase.get(context);
        // The database is looked up once, when the factory is made, and reused for every view
        // model it creates; creation extras are ignored.
        return ViewModelProvider.Factory.from(new androidx.lifecycle.viewmodel.ViewModelInitializer<>(ChatViewModel.class, extras -> new ChatViewModel(db.chatDao(), db.textChatMessageDao())));
    }

    // The picked model: its name is sessionTitle and its alias sessionSubtitle.
    public String getModelName() { return sessionTitle; }
    public void setModelName(String name) { sessionTitle = name; }
    public String getModelAlias() { return sessionSubtitle; }
    public void setModelAlias(String alias) { sessionSubtitle = alias; }
    public int getPendingCount() { return requestCount; }
    public void setPendingCount(int count) { requestCount = count; }
    public int getMessageCount() { return requestCount; }

    public final LiveData<java.util.List<app.chat.ChatHistoryItem>> observeMessages(long sessionId) {
        TextChatMessageDao dao = this.messageDao;
        // One bound parameter, the session id; rows come back in timestamp order, oldest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM text_chat_messages WHERE chatSessionId = ? ORDER BY timestamp", 1);
        query.bindLong(1, sessionId);
        InvalidationTracker tracker = dao.database.getInvalidationTracker();
        String[] tables = {"text_chat_messages"};
        DaoCallable callable = new DaoCallable(dao, 3, query);
        // Watches only text_chat_messages, so changes to other tables do not re-run the query;
        // false means the query is not wrapped in a transaction.
        return (LiveData) tracker.createLiveData(tables, false, callable);
    }

    public final Object saveMessage(ChatMessage message, Continuation<? super Long> continuation) {
        ChatDao dao = this.chatDataSource;
        DaoCallable callable = new DaoCallable(dao, 0, message);
        // Runs the insert inside a transaction (true) and suspends until it is done; the Long
        // result reaches the caller through the continuation.
        return CoroutinesRoom.Companion.execute(dao.database, true, callable, (Continuation) continuation);
    }

    /**
     * The arguments here are ordered type, session, message, sender, unlike sendMessageWithResult
     * (session, message, type, sender). The job belongs to viewModelScope, so it is cancelled when
     * the view model is cleared.
     */
    public final void sendMessage(int type, long chatSessionId, String message, String senderId) {
        Intrinsics.checkNotNullParameter(message, "message");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveMessageCoroutine(chatSessionId, message, type, senderId, this, null));
    }

    /**
     * Saves like sendMessage, then passes the new row id to onResult.
     */
    public final void sendMessageWithResult(long chatSessionId, String message, int type, String senderId, Function1 onResult) {
        Intrinsics.checkNotNullParameter(message, "message");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveMessageCallbackCoroutine(chatSessionId, message, type, senderId, onResult, this, null));
    }

    /** Stores a reply of the given type for a session; onSaved gets the new row id. */
    public final void insertMessage(long roomId, String text, int type, String role, Function1 onSaved) {
        // Straight pass-through: roomId becomes the session id and role the sender id.
        sendMessageWithResult(roomId, text, type, role, onSaved);
    }
}
