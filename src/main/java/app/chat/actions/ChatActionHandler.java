/*
 * Runs one of seven callback paths for ChatActivity, chosen by the kind fixed at construction, so
 * one Function1 class serves many different listeners. invoke casts its argument to the type that
 * kind expects (Boolean, ModelOption or String) and returns Unit.INSTANCE on every path that
 * completes. Kinds 1, 2 and 5 and the default path act on a piece of text: speaking it aloud,
 * sharing it, placing it in the message box, or reporting it once while the shared
 * AppEvents.reportedTexts list holds it. Kind 3 stores a picked model on the view model, kind 0
 * closes the activity and kind 4 loads an interstitial ad.
 */
package app.chat.actions;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import ui.ChatBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import events.AppEvents;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import logging.LogFactory;
import models.ModelOption;

import java.util.ArrayList;

public final class ChatActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 5 falls through to the report branch.
     */
    public final int kind;
    /**
     * Activity whose view model, views, speech engine and launchers the branches read or change.
     */
    public final ChatActivity activity;

    public ChatActionHandler(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                // The Boolean is unboxed but its value does not change the outcome; a null or
                // non-Boolean argument throws before finish is called.
                this.activity.finish();
                return Unit.INSTANCE;
            case 3:
                ModelOption selectedItem = (ModelOption) value;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                // Title and subtitle are copied onto the shared view model, so later sends read
                // sessionTitle as the model name.
                this.activity.getViewModel().sessionTitle = selectedItem.title;
                this.activity.getViewModel().sessionSubtitle = selectedItem.subtitle;
                LogFactory.logger.log(this.activity.getViewModel().sessionTitle);
                LogFactory.logger.log(this.activity.getViewModel().sessionSubtitle);
                // Shows the newly stored title as the model name, then closes the suggestion popup
                // if one exists; a null popup is skipped.
                this.activity.updateModelName(this.activity.getViewModel().sessionTitle);
                PopupWindow popupWindow = this.activity.getSuggestionPopup();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return Unit.INSTANCE;
            case 4:
                ((Boolean) value).getClass();
                int adsFlag = ChatActivity.sharedFlag;
                LogFactory.logger.log(new Object[0]);
                // The Boolean argument is only checked for null; the ad load runs whatever its
                // value.
                this.activity.getInterstitialAd().loadInterstitialAds();
                return Unit.INSTANCE;
            case 5:
                String recognizedText = (String) value;
                Intrinsics.checkNotNullParameter(recognizedText, "recognizedText");
                // binding is a late-set field: reading it before it is assigned throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                ChatBinding chatBinding = this.activity.binding;
                if (chatBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) chatBinding.messageInput).setText(recognizedText);
                return Unit.INSTANCE;
            case 1:
                String speakText = (String) value;
                Intrinsics.checkNotNullParameter(speakText, "speakText");
                // Until ttsReady is set the text is dropped without speaking and Unit is still
                // returned.
                if (this.activity.ttsReady) {
                    TextToSpeech textToSpeech = this.activity.tts;
                    if (textToSpeech == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                    // An utterance already playing is stopped before the new one starts.
                    if (textToSpeech.isSpeaking()) {
                        TextToSpeech textToSpeech2 = this.activity.tts;
                        if (textToSpeech2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tts");
                            throw null;
                        }
                        textToSpeech2.stop();
                    }
                    ChatBinding chatBinding2 = this.activity.binding;
                    if (chatBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE: the stop-speaking button appears, and ChatClickHandler
                    // kind 1 hides it again.
                    chatBinding2.inputBar.stopSpeakingButton.setVisibility(0);
                    TextToSpeech textToSpeech3 = this.activity.tts;
                    if (textToSpeech3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                    // Queue mode 0 is QUEUE_FLUSH, so anything still queued is dropped; no params
                    // bundle or utterance id is passed.
                    textToSpeech3.speak(speakText, 0, null, null);
                }
                return Unit.INSTANCE;
            case 2:
                String shareText = (String) value;
                Intrinsics.checkNotNullParameter(shareText, "shareText");
                // The chooser is launched through the launcher returned by getSpeechLauncher; if
                // that is null the branch throws before any intent is built.
                ActivityResultLauncher shareLauncher = this.activity.getSpeechLauncher();
                if (shareLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareLauncher");
                    throw null;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // Wraps the plain-text ACTION_SEND intent in a system chooser titled from the
                // share_link_to string resource.
                Intent createChooser = Intent.createChooser(intent, this.activity.getResources().getString(R.string.share_link_to));
                Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                shareLauncher.launch(createChooser);
                return Unit.INSTANCE;
            default:
                String reportText = (String) value;
                Intrinsics.checkNotNullParameter(reportText, "reportText");
                ArrayList arrayList = AppEvents.reportedTexts;
                // Duplicates are ignored: text already in reportedTexts gets no request and no
                // toast. Example: reporting the same reply twice sends one report.
                if (!arrayList.contains(reportText)) {
                    arrayList.add(reportText);
                    // The text is recorded before the request starts, so even a failed request
                    // keeps it from being reported again. The coroutine runs on a new
                    // IO-dispatcher scope that is not tied to the activity lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportMessageCoroutine(this.activity, reportText, null));
                    // Duration 0 is LENGTH_SHORT; the toast shows right after the launch, before
                    // the request has finished.
                    Toast.makeText(this.activity, this.activity.getString(R.string.string_your_report_has_been_submitted), 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
