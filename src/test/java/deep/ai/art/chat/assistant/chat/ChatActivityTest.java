/*
 * Robolectric tests of ChatActivity against the local BackendServer. They cover send and reply,
 * the history carried in later requests, refusal for empty input, low credits and no network,
 * server errors, model switching, speaking, sharing and reporting a reply, voice input, reopening
 * and deleting saved chats, and leaving the screen. Helpers open the screen with a default model,
 * poll the main looper until a condition holds, and lay lists out so rows bind. In this screen
 * micButton sends, the input binding's sendButton opens the model picker, and moreButton starts
 * voice input.
 */
package deep.ai.art.chat.assistant.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatMessageViewHolder;
import app.chat.ModelAdapter;
import backend.BackendServer;
import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import model.ChatHistoryItem;
import model.ChatMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import persistence.AppDatabase;
import prefs.UserPrefs;

/** Text chat (issue 5): each job through the real ChatActivity, with the backend stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private TinyDB db;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // 0 lets BackendServer answer normally; the error test sets 500 and -1 to make calls fail,
        // and this reset keeps those values from carrying into the next test.
        BackendServer.forceStatus = 0;
        db = new TinyDB(RuntimeEnvironment.getApplication());
        // 100 credits cover several sends at 10 each, so the first test can check the balance
        // going from 100 to 90.
        db.putInt("credits", 100);
        // The token is sent as a Bearer header, which the first test checks.
        db.putString("LoginToken", "tok");
    }

    private ChatActivity open(Intent extras) {
        // Null extras start a new chat. An Intent from the saved chats list keeps its extras, and
        // setClass only points it at ChatActivity.
        Intent i = extras != null ? extras : new Intent();
        i.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The default model name and its alias are added only when the caller gave no model, so a
        // reopened chat keeps its own.
        if (!i.hasExtra("chatModelName")) i.putExtra("chatModelName", "Gemma-3n").putExtra("chatModelNameAlias", "gemma-3n");
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    /** Runs the main looper while background work goes on, until the condition holds. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 300 rounds. Each round advances the main looper by 100 ms of simulated time, which
        // fires delayed posts, and sleeps 30 ms of real time for background threads.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        // The condition is asserted once more at the end, so a timeout fails the test here and not
        // at a later, less clear line.
        assertTrue(done.call());
    }

    /**
     * Returns the first item with role 2, the reply role, or null while no reply has arrived;
     * chat's wait condition relies on that null.
     */
    private static ChatHistoryItem reply(ChatActivity a) {
        for (ChatHistoryItem item : a.chatAdapter.getItems()) if (item.role == 2) return item;
        return null;
    }

    private static ChatActivity send(ChatActivity a, String text) {
        a.binding.inputField.setText(text);
        // The text is set before the click because the send handler reads it from the field.
        a.binding.micButton.performClick();
        return a;
    }

    private static ChatActivity chat(ChatActivity a, String text) throws Exception {
        send(a, text);
        // Waits for a reply and for the input field to be enabled again, which together mark the
        // request as finished.
        await(() -> reply(a) != null && a.binding.inputField.isEnabled());
        return a;
    }

    @Test
    public void sendsAPromptAndShowsTheReply() throws Exception {
        ChatActivity a = chat(open(null), "Hello there");
        assertEquals("/chat", BackendServer.lastPath);
        assertEquals("Bearer tok", BackendServer.lastAuth);
        // The request body names the model by its alias, not by its display name.
        assertTrue(BackendServer.lastBody.contains("\"model\":\"gemma-3n\""));
        // The server echoes the alias, the prompt and its word count: the prompt splits into 2
        // words.
        assertTrue(reply(a).text.startsWith("gemma-3n answers \"Hello there\": your message has 2 word(s)"));
        assertEquals("Hello there", a.chatAdapter.getItems().get(0).text);
        // Awaited because the balance drop from 100 to 90 may be written after the reply shows.
        await(() -> new UserPrefs(a).getBalance() == 90);
        // One request is counted by the chat view model for one send.
        assertEquals(1, a.getChatViewModel().requestCount);
    }

    /** Lays a list out, which binds its rows, as a screen draw does. */
    private static RecyclerView lay(RecyclerView list) {
        // A 5000 px height keeps every row of these short chats inside the list, so each row gets
        // a bound view holder.
        list.measure(1080, 5000);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Binds the chat's rows once the main looper has run. */
    private static RecyclerView bindRows(ChatActivity a) {
        // Idling first applies adapter updates posted to the main thread before the layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        return lay(a.binding.recyclerView);
    }

    @Test
    public void laterPromptsAfterABoundReplyKeepTheListAndTheHistory() throws Exception {
        ChatActivity a = chat(open(null), "first prompt");
        // The first reply is bound before the next send; later sends must still add rows and carry
        // the history.
        bindRows(a);
        send(a, "second prompt");
        // Four rows: two prompts and two replies.
        await(() -> a.chatAdapter.getItems().size() == 4 && a.binding.inputField.isEnabled());
        assertEquals("second prompt", a.chatAdapter.getItems().get(2).text);
        assertTrue(a.chatAdapter.getItems().get(3).text.contains("\"second prompt\""));
        bindRows(a);
        send(a, "third prompt");
        await(() -> a.chatAdapter.getItems().size() == 6 && a.binding.inputField.isEnabled());
        // The third request carries the second prompt, then its reply, then the third prompt, in
        // that order, and leaves out the first prompt. In the JSON body the reply's quote marks
        // appear escaped as backslash-quote.
        String body = BackendServer.lastBody;
        int user = body.indexOf("\"content\":\"second prompt\""), answer = body.indexOf("answers \\\"second prompt");
        assertTrue(body, 0 <= user && user < answer && answer < body.indexOf("\"content\":\"third prompt\""));
        assertFalse(body, body.contains("first prompt"));
    }

    @Test
    public void emptyPromptIsRefused() {
        ChatActivity a = send(open(null), "");
        // The refusal shows as an error on the input field.
        assertEquals(a.getString(R.string.please_enter_your_prompt_first), String.valueOf(a.binding.inputField.getError()));
    }

    @Test
    public void fewerThanTenCreditsGoesToPurchase() throws Exception {
        // 5 is below the 10 credits a reply costs, so the send opens the purchase screen instead.
        db.putInt("credits", 5);
        ChatActivity a = send(open(null), "Hi");
        assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheOfflineDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send shows the offline dialog and leaves the typed text in
        // the field.
        shadowOf(cm).setActiveNetworkInfo(null);
        ChatActivity a = send(open(null), "Hi");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Hi", a.binding.inputField.getText().toString());
    }

    @Test
    public void serverErrorAndFailedCallShowToasts() throws Exception {
        // A 500 answer from the server gives the answer-in-queue toast.
        BackendServer.forceStatus = 500;
        ChatActivity a = send(open(null), "first");
        await(() -> a.getString(R.string.answer_in_queue).equals(ShadowToast.getTextOfLatestToast()));
        // -1 makes the server call fail outright, which gives the general error toast.
        BackendServer.forceStatus = -1;
        // Enabled by hand so the second send does not depend on the field's state after the first
        // failure.
        a.binding.inputField.setEnabled(true);
        send(a, "second");
        await(() -> a.getString(R.string.there_was_some_error).equals(ShadowToast.getTextOfLatestToast()));
        // After a failed call the field can be used again and nothing was spent: the balance stays
        // at 100.
        assertTrue(a.binding.inputField.isEnabled());
        assertEquals(100, new UserPrefs(a).getBalance());
    }

    @Test
    public void switchesTheModel() throws Exception {
        ChatActivity a = open(null);
        // This button opens the model picker popup.
        a.binding.inputBinding.sendButton.performClick();
        assertTrue(a.getSuggestionPopup().isShowing());
        RecyclerView models = a.getSuggestionPopup().getContentView().findViewById(R.id.rvModels);
        // The popup's list is bound by hand: a holder is created, bound to position 3 and clicked,
        // which picks that model, closes the popup and changes the shown name.
        RecyclerView.ViewHolder row = models.getAdapter().createViewHolder(models, 0);
        models.getAdapter().bindViewHolder(row, 3);
        row.itemView.performClick();
        assertFalse(a.getSuggestionPopup().isShowing());
        assertEquals("Llama-3.3", a.binding.modelName.getText().toString());
        chat(a, "which model");
        // The next request uses the alias of the chosen model.
        assertTrue(BackendServer.lastBody.contains("\"model\":\"llama-3.3\""));
        assertTrue(reply(a).text.startsWith("llama-3.3 answers"));
    }

    @Test
    public void speaksStopsSharesAndReportsAReply() throws Exception {
        ChatActivity a = chat(open(null), "Tell me a joke");
        RecyclerView list = bindRows(a);
        // Finds the reply row's holder by the reply's adapter position; the list was laid out, so
        // the holder exists.
        ChatMessageViewHolder holder = (ChatMessageViewHolder) list.findViewHolderForAdapterPosition(a.chatAdapter.getItems().indexOf(reply(a)));
        String text = reply(a).text;
        // Marked ready directly, without waiting for the TextToSpeech engine to start.
        a.ttsReady = true;
        holder.binding.speakButton.performClick();
        assertEquals(text, shadowOf(a.tts).getLastSpokenText());
        assertEquals(View.VISIBLE, a.binding.inputBinding.stopSpeakingButton.getVisibility());
        // voiceButton stops speaking and hides the stop button again.
        a.binding.inputBinding.voiceButton.performClick();
        assertEquals(View.GONE, a.binding.inputBinding.stopSpeakingButton.getVisibility());
        holder.binding.shareButton.performClick();
        // Here share starts the chooser for a result, and its wrapped Intent carries the reply
        // text.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        holder.binding.reportButton.performClick();
        assertEquals(a.getString(R.string.string_your_report_has_been_submitted), ShadowToast.getTextOfLatestToast());
        // The report request goes out in the background with the prompt URL-encoded in its body,
        // where a space becomes %20.
        await(() -> "/report".equals(BackendServer.lastPath) && BackendServer.lastBody.contains("Tell%20me"));
        // A second tap on the same reply's report button shows no new toast, so each reply is
        // reported once.
        int toasts = ShadowToast.shownToastCount();
        holder.binding.reportButton.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void voiceInputFillsThePrompt() throws Exception {
        ChatActivity a = open(null);
        // moreButton starts a speech recognition request for a result.
        a.binding.moreButton.performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello world")));
        // Delivering RESULT_OK with a results list puts the recognised text in the field.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result);
        assertEquals("hello world", a.binding.inputField.getText().toString());
        // The in-app recogniser callback also fills the field, replacing what was there.
        a.voiceHelper.onResult.invoke("in app words");
        assertEquals("in app words", a.binding.inputField.getText().toString());
        // Request code 101 with RECORD_AUDIO denied (-1) shows the denial toast.
        a.onRequestPermissionsResult(101, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{-1});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    /** The saved chats list on the chat page of a new main screen, once it has rows. */
    public static RecyclerView savedChats(MainActivity main) throws Exception {
        // Public so AssistantChatTest can use it. The list is laid out again each round because
        // rows only appear after the stored chats load in the background.
        RecyclerView list = main.findViewById(R.id.saved_chats);
        await(() -> lay(list).getChildCount() > 0);
        return list;
    }

    /** Rows stored for a session: the session itself and its messages. */
    private static int stored(long session) {
        // Reads straight through the database's open helper with SQL, apart from the screens.
        SupportSQLiteDatabase sql = AppDatabase.get(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase();
        // Counts one row for the session plus one per message: a new chat with one prompt and
        // reply gives 1 + 2 = 3, two exchanges give 1 + 4 = 5, and a deleted chat gives 0.
        try (Cursor c = sql.query("SELECT (SELECT COUNT(*) FROM chat_sessions WHERE id = ?) + (SELECT COUNT(*) FROM text_chat_messages WHERE chatSessionId = ?)", new Object[]{session, session})) {
            // The sum query always returns exactly one row, so moveToFirst needs no check.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void reopensASavedChatFromTheList() throws Exception {
        ChatActivity first = chat(open(null), "remember me");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved row shows the model name as its title and the first prompt as its content.
        View row = savedChats(main).getChildAt(0);
        assertEquals("Gemma-3n", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("remember me", ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.performClick();
        ChatActivity past = open(shadowOf(main).getNextStartedActivity());
        // The stored prompt and reply load into the adapter as two items.
        await(() -> past.chatAdapter.getItemCount() == 2);
        assertEquals("remember me", past.chatAdapter.getItems().get(0).text);
        assertEquals(reply(first).text, reply(past).text);
        send(past, "and more");
        await(() -> past.chatAdapter.getItemCount() == 4 && past.binding.inputField.isEnabled());
        // Continuing writes to the same session: one session row plus four messages makes 5.
        assertEquals(first.sessionId, past.sessionId);
        assertEquals(5, stored(first.sessionId));
    }

    @Test
    public void deletesASavedChatFromTheList() throws Exception {
        long session = chat(open(null), "forget me").sessionId;
        // One session row plus two messages.
        assertEquals(3, stored(session));
        RecyclerView list = savedChats(Robolectric.buildActivity(MainActivity.class).setup().get());
        int rows = list.getAdapter().getItemCount();
        // Tapping remove drops one adapter row. The loop checks that the deleted session's id is
        // no longer among the items, and the database holds none of its rows.
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        await(() -> list.getAdapter().getItemCount() == rows - 1);
        for (Object m : ((ModelAdapter) list.getAdapter()).items) assertNotEquals(session, ((ChatMessage) m).id);
        assertEquals(0, stored(session));
    }

    /** A reused row shows the message bound to it: its own views, and a custom row's card again. */
    @Test
    public void savedChatRowsBindIntoTheHolderTheyAreGiven() {
        // Two messages: the first has a model name and no custom title, the second has the boolean
        // set and a custom name that becomes its title.
        ModelAdapter adapter = new ModelAdapter(Arrays.asList(new ChatMessage(null, "hi", "Gemma-3n", false, null, null, null, 0, 1),
                new ChatMessage(null, "ahoy", null, true, "Pirate", null, null, 0, 2)), null, null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
        // A second holder is created and left unbound, so the test shows binding uses the holder
        // it is given and not the last one created.
        adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Gemma-3n", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        // The card is hidden for the first message and shown again when the same holder is bound
        // to the second.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.cardAnalytics).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals("Pirate", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.cardAnalytics).getVisibility());
    }

    @Test
    public void leavesWithAnInterstitialCheck() throws Exception {
        ChatActivity a = chat(open(null), "bye");
        // Back after a chat still finishes the activity, with the interstitial check run on the
        // way out.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // With the premium flag set, the screen shows a different default model name and back
        // still finishes it.
        db.putBoolean("is_premium", true);
        // Built without extras, unlike open, so no model name is passed and the screen uses its
        // own default.
        ChatActivity premium = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals("DeepStar AI", premium.binding.modelName.getText().toString());
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
    }
}
