package app.chat.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import checks.NullChecks;
import coroutines.CoroutineBuilders;
import dao.ChatDao;
import dao.DaoCallable;
import dao.TextChatMessageDao;
import dispatch.DispatchersHolder;
import entities.ChatMessage;
import functions.StringCallback;
import livedata.LiveDataContainer;
import persistence.ChangeTracker;
import persistence.CoroutineQueries;
import persistence.Database;
import persistence.SqlQuery;
import persistence.TrackingLiveData;
import suspending.SuspendBlock;

import java.util.ArrayList;

/**
 * Holds the DAOs for chats and messages, plus the model title and subtitle picked in the chat
 * screen.
 */
public final class ChatViewModel extends ViewModel {
    public final ChatDao chatDataSource;
    public final TextChatMessageDao messageDao;

    public String sessionTitle;
    public String sessionSubtitle;

    public int currentPage = 0;

    public ChatViewModel(ChatDao chatDataSource, TextChatMessageDao messageDao) {
        this.chatDataSource = chatDataSource;
        this.messageDao = messageDao;
        new ArrayList<>();
    }

    /**
     * Returns live data that re-runs this session's query whenever text_chat_messages changes;
     * rows come back in timestamp order.
     */
    public final TrackingLiveData observeMessages(long sessionId) {
        TextChatMessageDao dao = this.messageDao;
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM text_chat_messages WHERE chatSessionId = ? ORDER BY timestamp");
        // Binds the single "?" placeholder, which matches the count of 1 given to acquire.
        query.bindLong(1, sessionId);
        ChangeTracker tracker = dao.database.getChangeTracker();
        String[] tables = {"text_chat_messages"};
        DaoCallable callable = new DaoCallable(dao, 3, query);
        // The observed table names are validated before the live data is built.
        tracker.tableValidator.validateTables(tables);
        LiveDataContainer container = tracker.liveDataContainer;
        return new TrackingLiveData((Database) container.database, container, tables, callable);
    }

    public final Object saveMessage(ChatMessage message, SuspendBlock continuation) {
        ChatDao dao = this.chatDataSource;
        DaoCallable callable = new DaoCallable(dao, 0, message);
        return CoroutineQueries.Companion.execute(dao.database, true, callable, continuation);
    }

    /**
     * message must be non-null. The save runs in the view-model scope, so it is cancelled when the
     * view model is cleared.
     */
    public final void sendMessage(int chatSessionId, long timestamp, String message, String senderId) {
        NullChecks.checkParameter("message", message);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.dispatcher, null, new SaveMessageCoroutine(timestamp, message, chatSessionId, senderId, this, null), 2);
    }

    /**
     * Takes the same values as sendMessage but in a different order, with timestamp first, so
     * check positions when calling.
     */
    public final void sendMessageWithResult(long timestamp, String message, int chatSessionId, String senderId, StringCallback onResult) {
        NullChecks.checkParameter("message", message);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.dispatcher, null, new SaveMessageCallbackCoroutine(timestamp, message, chatSessionId, senderId, onResult, this, null), 2);
    }
}
