/*
 * Holds the chat screen's views in public final fields, filled once by the constructor from views
 * the caller has already found. Several fields point at one view, so a change made through one
 * name shows through every alias. The toolbar field wraps views of the top-bar binding instead of
 * views of its own.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import databinding.ToolbarBinding;
import deep.ai.art.chat.assistant.R;

/**
 * View binding of activity_chat (hand-written). Helper classes reach the same views under other
 * names: messageInput/chatET/promptInput = inputField, inputBar = inputBinding, toolbar = the
 * credits and title of the input bar.
 */
public final class ChatBinding {
    public final ConstraintLayout root, contentLayout;
    public final ImageView adContainer, moreButton, micButton, backButton, sendButton, modelIconSmall, modelIcon;
    public final EditText inputField, messageInput, chatET, promptInput;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView, promptsList;
    public final ChatInputBinding inputBinding, inputBar;
    public final TextView modelName, modelSubtitle;
    public final LinearLayout promptsLayout;
    public final ProgressBar progressBar;
    public final View loadingView, historyList;
    public final ToolbarBinding toolbar;

    public ChatBinding(ConstraintLayout root, ImageView adBanner, EditText input, NestedScrollView scrollView,
                       ImageView moreButton, ImageView micButton, RecyclerView recyclerView, RecyclerView suggestions,
                       ImageView sendButton, ChatInputBinding inputBinding, ConstraintLayout contentLayout,
                       ImageView modelIconSmall, TextView modelName, LinearLayout tabs, TextView modelSubtitle,
                       ProgressBar progressBar, ImageView historyButton) {
        this.root = root;
        this.adContainer = adBanner;
        // All four names hold the same EditText, so text set through chatET reads back through
        // inputField.
        this.inputField = this.messageInput = this.chatET = this.promptInput = input;
        this.scrollView = scrollView;
        this.moreButton = moreButton;
        this.micButton = micButton;
        this.recyclerView = recyclerView;
        this.promptsList = suggestions;
        // backButton is the send button itself, so a listener set through either name replaces one
        // set through the other.
        this.backButton = this.sendButton = sendButton;
        this.inputBinding = this.inputBar = inputBinding;
        this.contentLayout = contentLayout;
        this.modelIconSmall = modelIconSmall;
        // This is the only view looked up here, by chat_model_icon under root; findViewById gives
        // null if root has no such view.
        this.modelIcon = root.findViewById(R.id.chat_model_icon);
        this.modelName = modelName;
        this.promptsLayout = tabs;
        this.modelSubtitle = modelSubtitle;
        this.progressBar = progressBar;
        // loadingView and progressBar are one object, just as historyList is the history button.
        this.loadingView = progressBar;
        this.historyList = historyButton;
        // Title and credits come from the top bar. The three null slots leave those ToolbarBinding
        // parts unset.
        this.toolbar = new ToolbarBinding(inputBinding.toolbar, null, null, inputBinding.sessionSubtitle, inputBinding.titleText, null);
    }
}
