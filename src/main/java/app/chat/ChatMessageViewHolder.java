/*
 * Binds one chat history item to a message row: it sets the model icon, shows or hides the text
 * and the action row, and wires the speak, share, report and item action buttons. A reply flagged
 * for animation starts two coroutines once, one on the view model's scope and one on a
 * Main-dispatcher scope that is held in speechJob. Each later bind cancels that job first, so a
 * recycled row does not keep running work for an earlier item. ChatActionClickListener reads the
 * callbacks passed in here.
 */
package app.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import animation.TextAnimator;

import app.chat.actions.ChatViewModel;
import app.chat.actions.LoadRecordCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import model.ChatHistoryItem;

import views.ChatItemBinding;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public final ChatItemBinding binding;
    public final Function1 onReport;
    public final Function1 onSpeak;
    public final Function1 onTextShare;
    public final Function0 onScrollToEnd;
    public final int iconRes;
    public final ChatViewModel viewModel;
    public final long typingDelay;
    /**
     * Job of the last coroutine started on the Main scope. It is null until the first animated
     * bind and stays set after that job finishes.
     */
    public Job speechJob;

    public ChatMessageViewHolder(ChatItemBinding chatItemBinding, Function1 stringCallback,
                                 Function1 stringCallback2, Function1 stringCallback3,
                                 Function0 voidCallback,
                                 int i, ChatViewModel chatViewModel) {
        super((ConstraintLayout) chatItemBinding.root);

        this.binding = chatItemBinding;
        this.onReport = stringCallback;
        this.onSpeak = stringCallback2;
        this.onTextShare = stringCallback3;
        this.onScrollToEnd = voidCallback;
        this.iconRes = i;
        this.viewModel = chatViewModel;
        this.typingDelay = 1L;

    }

    public final void bind(ChatHistoryItem chatItem, boolean z) {
        ChatMessageViewHolder viewHolder = this;

        // Cancel before rebinding, since the holder may be reused for another item while the
        // previous coroutine is still running.
        Job job = viewHolder.speechJob;
        if (job != null) {
            job.cancel(null);
        }
        ChatItemBinding chatItemBinding = viewHolder.binding;
        ((ImageView) chatItemBinding.modelIcon).setImageResource(viewHolder.iconRes);
        boolean z2 = chatItem.hidden;
        LinearLayout linearLayout = (LinearLayout) chatItemBinding.actionsLayout;
        TextView recorder = (TextView) chatItemBinding.messageText;
        // 8 and 0 are View.GONE and View.VISIBLE, so a hidden item collapses both the text and its
        // action buttons.
        if (z2) {
            recorder.setVisibility(8);
            linearLayout.setVisibility(8);
        } else {
            recorder.setVisibility(0);
            String str = chatItem.text;
            // Two inputs choose the path. If z is false, or the item is already animated, the text
            // goes through animateText and the actions row is shown. Only z true on an item not
            // yet animated starts the coroutines.
            if (!z || chatItem.animated) {
                if (str != null) {
                    TextAnimator.animateText(recorder, str);
                }
                linearLayout.setVisibility(0);
            } else {
                // A new reply is animated only once
                if (str != null) {

                    ChatViewModel chatHistoryModel = viewHolder.viewModel;

                    // Launched on the view model's scope with the IO dispatcher and the item's id,
                    // so it is not tied to this holder and speechJob never cancels it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(chatHistoryModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadRecordCoroutine(chatHistoryModel, chatItem.id, null));
                    viewHolder.speechJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SpeakRunnable(str, viewHolder, null));
                }
                // Set even when the text is null, so a later bind of the same item always takes
                // the animateText branch.
                chatItem.animated = true;
            }
        }
        ((ImageView) chatItemBinding.speakButton).setOnClickListener(new ChatActionClickListener(chatItem, viewHolder, 0));

        ((ImageView) chatItemBinding.shareButton).setOnClickListener(new ChatActionClickListener(chatItem, viewHolder, 1));
        ((ImageView) chatItemBinding.itemActionButton).setOnClickListener(new GarvaRaLoadBlock(chatItem,0));
        ((ImageView) chatItemBinding.reportButton).setOnClickListener(new ChatActionClickListener(chatItem, viewHolder, 2));
    }
}
