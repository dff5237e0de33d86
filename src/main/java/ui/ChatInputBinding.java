/*
 * Finds the top bar's views once under the given root and exposes them, several under more than
 * one name. bind is the only way to build it.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import deep.ai.art.chat.assistant.R;

/**
 * View binding of the chat's top bar (include "inputBinding"): title, credits, premium button, the
 * model chip that anchors the model popup, and the stop-speaking button.
 */
public final class ChatInputBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView titleText, sessionSubtitle;
    public final ImageView adBanner, sendButton, voiceButton, stopSpeakingButton, extraView, actionButton;
    public final View anchorView, modelButton;

    private ChatInputBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.chat_toolbar);
        this.titleText = root.findViewById(R.id.chat_title);
        this.sessionSubtitle = root.findViewById(R.id.chat_credits);
        this.adBanner = root.findViewById(R.id.chat_premium);
        // The model chip doubles as sendButton, anchorView and modelButton, so all three are the
        // same view.
        this.sendButton = root.findViewById(R.id.chat_model_chip);
        this.anchorView = this.modelButton = this.sendButton;
        this.voiceButton = this.stopSpeakingButton = root.findViewById(R.id.chat_stop_speaking);
        // extraView and actionButton are the new-chat button. Any id missing under root leaves its
        // field null.
        this.extraView = this.actionButton = root.findViewById(R.id.chat_new_chat);
    }

    public static ChatInputBinding bind(View view) {
        return new ChatInputBinding(view);
    }
}
