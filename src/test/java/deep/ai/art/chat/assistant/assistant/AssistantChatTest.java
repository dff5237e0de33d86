/*
 * Robolectric tests of the assistant chat against the local BackendServer. The assistants list on
 * MainActivity opens ChatAssistantActivity with the assistant's prompt extras. A send adds a user
 * row and a reply row, spends credits and stores the chat. Reply rows can speak, share and report,
 * and a saved chat reopens with its history. Helpers lay lists out so RecyclerView binds rows, and
 * poll the main looper while background requests finish.
 */
package deep.ai.art.chat.assistant.assistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatHistoryItem;
import backend.BackendServer;
import deep.ai.art.chat.assistant.chat.ChatActivityTest;
import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;
import deep.ai.art.chat.assistant.Views.Activities.MainAct.MainActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Assistant chat: pick an assistant on the second tab, chat through the backend stand-in, reply actions, reopen. */
@RunWith(RobolectricTestRunner.class)
public class AssistantChatTest {
    /**
     * Uses the application's TinyDB, the same store the screens read, so credit values written
     * here are the ones the activity checks.
     */
    private final TinyDB db = new TinyDB(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        // Started before each test; the screens send their requests to it, and the tests read back
        // its recorded lastPath and lastBody.
        BackendServer.start();
        // Makes the shadow TextToSpeech report US English as available, which the speak step of
        // the first test relies on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // 25 credits cover one send: the first test expects 15 afterwards, so one send costs 10.
        db.putInt("credits", 25);
    }

    /** The chat screen opened on the second tab by the second group's first assistant, shown by tapping its group. */
    private Intent pickFirstAssistant() {
        // A fresh main screen; idling the looper lets its lists load before they are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.assistantsList);
        // Before any tap, two rows are laid out; the second row is the group that gets tapped.
        assertEquals(2, lay(list).getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("Travel Planner", ((TextView) lay(list).getChildAt(2)).getText().toString());
        // After the tap, index 2 holds the group's first assistant and the list has four child
        // views.
        assertEquals(4, list.getChildCount());
        list.getChildAt(2).performClick();
        // The click starts the chat screen. The Intent is checked for its class and for the
        // assistant's name, system prompt and first message, then returned so the caller can open
        // it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatAssistantActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Travel Planner", intent.getStringExtra("assistantName"));
        assertEquals("You plan trips: routes, sights and budgets.", intent.getStringExtra("systemPrompt"));
        assertEquals("Where would you like to travel?", intent.getStringExtra("firstMessage"));
        return intent;
    }

    /**
     * Measures and lays out at a fixed 1080x1920 size. With no layout pass RecyclerView has no
     * child views, so getChildCount and getChildAt would find nothing.
     */
    private static RecyclerView lay(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Builds the activity through its lifecycle to resumed, then drains the main looper so work it
     * posted while starting has run.
     */
    private static ChatAssistantActivity open(Intent intent) {
        ChatAssistantActivity a = Robolectric.buildActivity(ChatAssistantActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Runs the main looper while the background work goes on, until the chat shows n rows. */
    private static List<ChatHistoryItem> rows(ChatAssistantActivity a, int n) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds. The sleep gives real background threads
        // time, and each idle runs what they posted to the main thread. The rows are returned even
        // if n was not reached, and the caller's assertion decides.
        for (int i = 0; i < 100 && a.chatAdapter.getItems().size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a.chatAdapter.getItems();
    }

    /**
     * Child views are in screen order, so position is the index among laid-out rows; this matches
     * the adapter position while every row fits in 1920 px.
     */
    private static View row(ChatAssistantActivity a, int position) {
        return lay(a.binding.chatRecycler).getChildAt(position);
    }

    @Test
    public void chatsWithAnAssistantAndReopensTheChat() throws Exception {
        Intent intent = pickFirstAssistant();
        ChatAssistantActivity a = open(intent);
        // Before any send the intro shows the first-message extra, and chatId stays -1 until the
        // first send stores the chat.
        assertEquals(intent.getStringExtra("firstMessage"), a.binding.welcomeText.getText().toString());
        assertEquals(-1L, (long) a.chatId);

        a.binding.messageInput.setText("Help me write a poem");
        a.binding.sendButton.performClick();
        List<ChatHistoryItem> items = rows(a, 2);
        // Rows appear in send order: type 1 is the user's prompt and type 2 the reply.
        assertEquals(2, items.size());
        assertEquals("Help me write a poem", items.get(0).getMessage());
        assertEquals(1, items.get(0).getType());
        assertEquals(2, items.get(1).getType());
        String reply = items.get(1).getMessage();
        // BackendServer echoes the prompt in its reply, so the test checks for the echo instead of
        // a fixed text; the reply itself is the failure message.
        assertTrue(reply, reply.contains("answers \"Help me write a poem\""));
        // The request carries the assistant's system prompt and first message.
        assertTrue(BackendServer.lastBody.contains(intent.getStringExtra("systemPrompt")));
        // The request carries the assistant's system prompt and first message, not only what the
        // user typed.
        assertTrue(BackendServer.lastBody.contains(intent.getStringExtra("firstMessage")));
        // Once the reply arrived, the chat was stored and given a positive id.
        assertTrue(a.chatId > 0);
        // 25 minus the cost of 10 leaves 15 in TinyDB, and the toolbar shows the same number as
        // text.
        assertEquals(15, db.getInt("credits", 0));
        assertEquals("15", a.binding.toolbar.creditsText.getText().toString());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        // The progress bar is gone once the reply is in, and the toolbar title takes the first
        // prompt's text.
        assertEquals("Help me write a poem", a.binding.toolbar.titleText.getText().toString());

        // Reply actions: speak, share, report.
        View replyRow = row(a, 1);
        // Row 1 is the reply row. The test hands SUCCESS to the screen's TextToSpeech init
        // listener itself, so the speak click finds the engine ready.
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        replyRow.findViewById(R.id.speakButton).performClick();
        assertEquals(reply, shadowOf(a.tts).getLastSpokenText());
        // While a reply is being spoken, the toolbar shows its stop button.
        assertEquals(View.VISIBLE, a.binding.toolbar.stopSpeakingButton.getVisibility());
        // Share starts a chooser whose wrapped Intent carries the reply as EXTRA_TEXT.
        replyRow.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(reply, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        replyRow.findViewById(R.id.reportButton).performClick();
        // The toast appears at once, but the report request goes out in the background, so the
        // path is polled up to 50 times at 50 ms.
        assertEquals(a.getString(R.string.string_your_report_has_been_submitted), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 50 && !"/report".equals(BackendServer.lastPath); i++) Thread.sleep(50);
        assertEquals("/report", BackendServer.lastPath);

        // Reopened from the saved chats list, the chat shows its messages and goes on with its system prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new MainActivity reloads the saved chats, and savedChats from ChatActivityTest waits
        // until the list has rows.
        View saved = ChatActivityTest.savedChats(main).getChildAt(0);
        // The saved row is titled with the assistant's name, not with the prompt.
        assertEquals("Travel Planner", ((TextView) saved.findViewById(R.id.title)).getText().toString());
        saved.performClick();
        ChatAssistantActivity again = open(shadowOf(main).getNextStartedActivity());
        List<ChatHistoryItem> stored = rows(again, 2);
        assertEquals(2, stored.size());
        assertEquals(reply, stored.get(1).getMessage());
        // A reopened chat hides the intro because it already has messages.
        assertEquals(View.GONE, again.binding.introLayout.getVisibility());
        // Cleared so the next check reads only the body of the new request.
        BackendServer.lastBody = null;
        again.binding.messageInput.setText("And a budget?");
        again.binding.sendButton.performClick();
        assertEquals(4, rows(again, 4).size());
        // Two more rows, the prompt and its reply, make four, and the continued chat still sends
        // the assistant's system prompt.
        assertTrue(BackendServer.lastBody.contains(intent.getStringExtra("systemPrompt")));
        // The same id means the new messages went into the existing chat and not into a new one.
        assertEquals(a.chatId, again.chatId);
    }

    @Test
    public void blankPromptIsRefused() {
        ChatAssistantActivity a = open(pickFirstAssistant());
        // Whitespace only is refused like an empty prompt: the field shows the error, and no chat
        // is stored and no rows appear.
        a.binding.messageInput.setText("   ");
        a.binding.sendButton.performClick();
        assertEquals(a.getString(R.string.please_enter_your_prompt_first), String.valueOf(a.binding.messageInput.getError()));
        // Idling first makes sure no posted work adds rows after the refusal.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1L, (long) a.chatId);
        assertEquals(0, a.chatAdapter.getItemCount());
    }

    @Test
    public void creditGateAndOfflineDialog() {
        ChatAssistantActivity a = open(pickFirstAssistant());
        a.binding.messageInput.setText("Hello");
        // Written after the screen opened, so the check reads TinyDB at send time. With 9 credits
        // the send opens the purchase screen; with 10 it gets past the credit check to the network
        // check.
        db.putInt("credits", 9);
        a.binding.sendButton.performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        db.putInt("credits", 10);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send shows a dialog and sends no request, so chatId stays -1.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.binding.sendButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(-1L, (long) a.chatId);
    }
}
