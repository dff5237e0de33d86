/*
 * Handles taps on the chat assistant screen, with the action code chosen at construction picking
 * one of four responses: start voice input, stop reading aloud, forward to the activity's
 * onActionClick, or open the purchase screen.
 */
package app.chat.actions;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import databinding.ChatAssistantBinding;
import databinding.ToolbarBinding;

import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * 0 starts voice input, 1 stops speech, 2 calls onActionClick; any other value opens
     * InAppPurchaseActivity.
     */
    public final int action;
    public final ChatAssistantActivity activity;

    public ChatClickListener(ChatAssistantActivity chatAssistantActivity, int action) {
        this.action=action;
        this.activity=chatAssistantActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The language extra is the default Locale object itself, stored as a Serializable
                // extra, not as a language tag string.
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", this.activity.getString(2131886541));
                try {
                    // Recognized speech is delivered back to the activity's result handling,
                    // tagged with speechRequestCode.
                    this.activity.startActivityForResult(intent, this.activity.speechRequestCode);
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Speech recognition is not supported on your device", 0).show();
                }
                return;
            }
            case 1: {
                TextToSpeech tts = this.activity.tts;
                ChatAssistantBinding assistantBinding = null;
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tts");
                    tts = null;
                }
                // Stops any speech in progress, then hides the stop button (8 is GONE), reversing
                // what ChatCallbackHandler action 3 shows.
                if (tts.isSpeaking()) {
                    TextToSpeech tts2 = this.activity.tts;
                    if (tts2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        tts2 = null;
                    }
                    tts2.stop();
                }
                ChatAssistantBinding assistantBinding2 = this.activity.binding;
                if (assistantBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    assistantBinding = assistantBinding2;
                }
                ((ToolbarBinding) assistantBinding.toolbar).stopSpeakingButton.setVisibility(8);
                return;
            }
            case 2: {
                this.activity.onActionClick();
                return;
            }
            default: {
                // Opens the purchase screen on top; this activity is not finished.
                this.activity.startActivity(new Intent(this.activity, InAppPurchaseActivity.class));
                return;
            }
        }
    }

}
