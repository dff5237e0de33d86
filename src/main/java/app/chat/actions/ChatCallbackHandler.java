/*
 * Routes a one-argument callback from the chat assistant screen to one of five actions picked by
 * the code fixed at construction: fill the message box, close the screen, report a text, read a
 * text aloud, or share it. Each branch reads ChatAssistantActivity state (binding, tts, ttsReady,
 * shareLauncher) when invoked rather than when built. So the handler can exist before that state
 * is set, but it must only be invoked after.
 */
package app.chat.actions;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import databinding.ChatAssistantBinding;
import databinding.ToolbarBinding;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import store.ReportedTexts;

import utils.InputFocus;

public final class ChatCallbackHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0 fills the input, 1 finishes, 2 reports, 3 speaks; any other
     * value shares.
     */
    public final int action;
    public final ChatAssistantActivity activity;

    public ChatCallbackHandler(ChatAssistantActivity chatAssistantActivity, int action) {
        this.action=action;
        this.activity=chatAssistantActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                String text = (String) o;
                ChatAssistantBinding assistantBinding = this.activity.binding;
                // throwUninitializedPropertyAccessException throws when the activity's binding has
                // not been assigned, so the dereference below only runs with a set binding.
                if (assistantBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    assistantBinding = null;
                }
                ((EditText) assistantBinding.messageInput).setText(text);
                ChatAssistantBinding assistantBinding2 = this.activity.binding;
                if (assistantBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    assistantBinding2 = null;
                }
                // Moves the caret after the inserted text; inserting "Hello" leaves it at index 5,
                // ready for more typing.
                InputFocus.focusAtEnd((EditText) assistantBinding2.messageInput);
                return unit;
            }
            case 1: {
                ((Boolean) o).booleanValue();
                this.activity.finish();
                return unit;
            }
            case 2: {
                String text = (String) o;
                // A shared list of texts already reported; while a text stays in it, later calls
                // with the same text do nothing.
                ArrayList reported = ReportedTexts.texts;
                if (!reported.contains(text)) {
                    // The text is recorded before the coroutine starts, so a repeat tap returns
                    // early even while the first report is still running.
                    reported.add(text);
                    // Runs on a fresh scope on the IO dispatcher, not bound to the activity's
                    // lifecycle; the toast below appears at once without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTextCoroutine(this.activity, text, null));
                    Toast.makeText(this.activity, this.activity.getString(2131886568), 0).show();
                }
                return unit;
            }
            case 3: {
                String text = (String) o;
                // If the engine is not ready, the request is dropped without feedback.
                if (this.activity.ttsReady) {
                    TextToSpeech tts = this.activity.tts;
                    if (tts == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        tts = null;
                    }
                    // Stopping first means a new text cuts off whatever is being read.
                    if (tts.isSpeaking()) {
                        TextToSpeech tts2 = this.activity.tts;
                        if (tts2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tts");
                            tts2 = null;
                        }
                        tts2.stop();
                    }
                    ChatAssistantBinding assistantBinding = this.activity.binding;
                    if (assistantBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        assistantBinding = null;
                    }
                    ((ToolbarBinding) assistantBinding.toolbar).stopSpeakingButton.setVisibility(0);
                    TextToSpeech tts3 = this.activity.tts;
                    if (tts3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        tts3 = null;
                    }
                    // Queue mode 0 is QUEUE_FLUSH, which also drops queued utterances; no params
                    // bundle or utterance id is given.
                    tts3.speak(text, 0, null, null);
                }
                return unit;
            }
            default: {
                String text = (String) o;
                ActivityResultLauncher<Intent> shareLauncher = this.activity.shareLauncher;
                if (shareLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareLauncher");
                    shareLauncher = null;
                }
                // A plain-text ACTION_SEND is wrapped in a chooser and started through the
                // activity's result launcher, so its registered callback runs when sharing
                // returns.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.setType("text/plain");
                Intent chooser = Intent.createChooser(intent, this.activity.getResources().getString(2131886525));
                shareLauncher.launch(chooser);
                return unit;
            }
        }
    }

}
