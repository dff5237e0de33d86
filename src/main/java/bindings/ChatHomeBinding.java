/*
 * A plain holder of the chat home page's views, filled once by the constructor and exposed as
 * public final fields.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the chat home page (layout chat_home). balanceText is the credit_count view.
 */
public final class ChatHomeBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ConstraintLayout chatContainer;
    public final TextView balanceText;
    public final RecyclerView modelsList;
    public final LinearLayout premiumBanner;
    public final TextView premiumButton;

    /**
     * Callers pass arguments in this order, so the credit-count view is the fourth argument.
     */
    public ChatHomeBinding(ConstraintLayout root, FrameLayout adContainer, ConstraintLayout chatContainer, TextView creditCount, RecyclerView modelsList, LinearLayout premiumBanner, TextView premiumButton) {
        this.root = root;
        this.adContainer = adContainer;
        this.chatContainer = chatContainer;
        // The creditCount parameter is stored under the name balanceText, which is how the rest of
        // the code reads it.
        this.balanceText = creditCount;
        this.modelsList = modelsList;
        this.premiumBanner = premiumBanner;
        this.premiumButton = premiumButton;
    }
}
