/*
 * Routes clicks from ChatActivity's controls to one of five actions chosen by the kind fixed at
 * construction: send, new chat, open the purchase screen, stop speech, or start speech input.
 * Kinds 0 and 2 delegate to activity methods; the rest act directly on the activity's
 * TextToSpeech, binding or intents.
 */
package app.chat.actions;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;
import deep.ai.art.chat.assistant.Views.Activities.InAppPurchase.InAppPurchaseActivity;

import ui.ChatBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ChatClickHandler implements View.OnClickListener {
    /**
     * Branch selector; any value other than 0 to 3 starts speech recognition.
     */
    public final int kind;
    public final ChatActivity activity;

    public ChatClickHandler(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onSendClick();
                return;
            case 2:
                this.activity.onNewChatClick();
                return;
            case 3:
                int purchaseFlag = ChatActivity.sharedFlag;
                this.activity.startActivity(new Intent(this.activity, InAppPurchaseActivity.class));
                return;
            case 1:
                // Undoes what ChatActionHandler kind 1 shows: speech is stopped only if playing,
                // and the stop button is hidden either way (8 is View.GONE). An unset tts or
                // binding throws UninitializedPropertyAccessException.
                TextToSpeech textToSpeech = this.activity.tts;
                if (textToSpeech == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tts");
                    throw null;
                }
                if (textToSpeech.isSpeaking()) {
                    TextToSpeech textToSpeech2 = this.activity.tts;
                    if (textToSpeech2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                    textToSpeech2.stop();
                }
                ChatBinding chatBinding = this.activity.binding;
                if (chatBinding != null) {
                    chatBinding.inputBar.stopSpeakingButton.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Free-form recognition in the device's default locale; the result comes back to
                // the activity under speechRequestCode.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", this.activity.getString(R.string.speech_to_text));
                // startActivityForResult throws when no installed activity handles the intent;
                // that is caught and shown as a short toast instead of crashing.
                try {
                    this.activity.startActivityForResult(intent, this.activity.speechRequestCode);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Speech recognition is not supported on your device", 0).show();
                    return;
                }
        }
    }
}
