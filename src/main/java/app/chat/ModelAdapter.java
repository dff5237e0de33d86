/*
 * Adapter that lists ChatMessage rows; each row shows a title, an icon, an optional coloured card,
 * the content and a short date, plus a remove button. onCreateViewHolder inflates a row, builds a
 * ModelItemBinding and stores it as the root's tag. onBindViewHolder reads that tag back into the
 * binding field before touching any view. A row click hands the message to onItemClick and the
 * remove button hands its id to onItemDelete, both through ModelClickListener.
 */
package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ModelItemBinding;
import deep.ai.art.chat.assistant.R;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.ChatMessage;

import androidx.viewbinding.ViewBindings;

public final class ModelAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then returns 0, so no row is ever bound.
     */
    public final List items;
    /**
     * Receives the whole ChatMessage on a row click, whereas onItemDelete receives only the
     * message id.
     */
    public final Function1 onItemClick;
    public final Function1 onItemDelete;
    /**
     * Set by onCreateViewHolder, and by onBindViewHolder to the binding of the holder passed in.
     */
    public ModelItemBinding binding;

    public ModelAdapter(List list, Function1 onItemEvent, Function1 onItemEvent2) {
        this.items = list;
        this.onItemClick = onItemEvent;
        this.onItemDelete = onItemEvent2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(2131492909, viewGroup, false);
        // i2 tracks the id being looked up, so when a lookup returns null the exception below can
        // still name that view.
        int i2 = R.id.cardAnalytics;

        // Views are looked up in the order card, content, date, icon, remove, title, and the first
        // one that is absent stops the chain.
        CardView cardView = ViewBindings.findChildViewById(inflate, R.id.cardAnalytics);
        if (cardView != null) {
            i2 = R.id.content;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.content);
            if (textView != null) {
                i2 = R.id.date;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.date);
                if (textView2 != null) {
                    i2 = R.id.model_icon;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.model_icon);
                    if (imageView != null) {
                        i2 = R.id.remove;
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.remove);
                        if (imageView2 != null) {
                            i2 = R.id.title;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView3 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new ModelItemBinding(constraintLayout, cardView, textView, textView2, imageView, imageView2, textView3, 1);
                                ModelItemBinding modelItemBinding = this.binding;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) modelItemBinding.root;
                                // The tag lets onBindViewHolder recover this row's binding from
                                // any recycled holder.
                                constraintLayout2.setTag(modelItemBinding);
                                return new ModelViewHolder(constraintLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the card and content exist but the date view is missing, i2 is R.id.date and
        // the message ends with that id's resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ModelViewHolder modelViewHolder = (ModelViewHolder) holder;
        // Bind through this row's own views, not those of the last holder created.
        this.binding = (ModelItemBinding) holder.itemView.getTag();
        List list = this.items;
        // model is kept for the non-custom branch, where it becomes the title and selects the
        // icon.
        ChatMessage chatMessage = list != null ? (ChatMessage) list.get(i) : null;
        String model = chatMessage != null ? chatMessage.model : null;
        View view = modelViewHolder.itemView;
        boolean isCustom = true;
        ChatMessage chatMessage2 = list != null ? (ChatMessage) list.get(i) : null;
        // A null item and a false custom flag both take the non-custom branch.
        if (chatMessage2 == null || !chatMessage2.custom) {
            isCustom = false;
        }
        if (isCustom) {
            ModelItemBinding modelItemBinding = this.binding;
            ChatMessage chatMessage3 = list != null ? (ChatMessage) list.get(i) : null;
            String str = chatMessage3 != null ? chatMessage3.customName : null;
            // A null custom name falls back to a fixed default title.
            if (str == null) {
                str = "DeepStar AI";
            }
            ((TextView) modelItemBinding.title).setText(str);

            ChatMessage chatMessage4 = list != null ? (ChatMessage) list.get(i) : null;
            Integer num = chatMessage4.iconRes;
            // With no icon resource the icon is left unset, so a recycled row keeps the icon of
            // the message it showed before.
            if (num != null) {
                int intValue = num.intValue();
                ModelItemBinding modelItemBinding2 = this.binding;
                ((ImageView) modelItemBinding2.modelIcon).setImageResource(intValue);
            }
            ModelItemBinding modelItemBinding3 = this.binding;
            Context context = view.getContext();
            ChatMessage chatMessage5 = list != null ? (ChatMessage) list.get(i) : null;
            Integer num2 = chatMessage5.colorRes;
            // When the message has no color resource, the primary colour is used.
            int color = context.getColor(num2 != null ? num2.intValue() : R.color.primary);

            ((CardView) modelItemBinding3.cardAnalytics).setCardBackgroundColor(color);
            // Shown again here, since a recycled row may have hidden it for a non-custom message.
            ((CardView) modelItemBinding3.cardAnalytics).setVisibility(0);
        } else {
            // Non-custom rows never show the coloured card.
            ModelItemBinding modelItemBinding4 = this.binding;
            ((CardView) modelItemBinding4.cardAnalytics).setVisibility(8);
            ModelItemBinding modelItemBinding5 = this.binding;
            ((TextView) modelItemBinding5.title).setText(model);
            // Built-in models get their own icon, anything else the default one
            if (model != null) {
                // A switch on a String compares with equals, so case and spacing must match
                // exactly; five names have their own entries.
                switch (model) {
                    case "DeepStar AI":
                        ModelItemBinding modelItemBinding6 = this.binding;
                        ((ImageView) modelItemBinding6.modelIcon).setImageResource(2131165420);
                        break;
                    case "DeepSeek-V3":
                        ModelItemBinding modelItemBinding7 = this.binding;
                        ((ImageView) modelItemBinding7.modelIcon).setImageResource(2131165423);
                        break;
                    case "Gemma-3n":
                        ModelItemBinding modelItemBinding8 = this.binding;
                        ((ImageView) modelItemBinding8.modelIcon).setImageResource(2131165466);
                        break;
                    case "Llama-3.3":
                        ModelItemBinding modelItemBinding9 = this.binding;
                        ((ImageView) modelItemBinding9.modelIcon).setImageResource(2131165583);
                        break;
                    case "Mistral Small":
                        ModelItemBinding modelItemBinding10 = this.binding;
                        ((ImageView) modelItemBinding10.modelIcon).setImageResource(2131165591);
                        break;
                    // Unknown names use the same drawable as the first case, and so does a null
                    // model below.
                    default:
                        ModelItemBinding modelItemBinding11 = this.binding;
                        ((ImageView) modelItemBinding11.modelIcon).setImageResource(2131165420);
                        break;
                }
            } else {
                ModelItemBinding modelItemBinding12 = this.binding;
                ((ImageView) modelItemBinding12.modelIcon).setImageResource(2131165420);
            }
        }
        ModelItemBinding modelItemBinding13 = this.binding;
        ChatMessage chatMessage6 = list != null ? (ChatMessage) list.get(i) : null;
        ((TextView) modelItemBinding13.content).setText(chatMessage6 == null ? null : chatMessage6.content);

        ModelItemBinding modelItemBinding14 = this.binding;
        String format;

        // chatMessage is reassigned here to the item at i, the same message read at the top.
        if (list == null || (chatMessage = (ChatMessage) list.get(i)) == null) {
            format = null;
        } else {
            Locale locale = Locale.getDefault();
            long j = chatMessage.date;
            Date date = new Date(j);
            // Formats as "dd MMM" in the default locale and time zone; a date falling on 5 March
            // shows as "05 Mar" under an English locale.
            String format2 = new SimpleDateFormat("dd MMM", locale).format(date);

            format = format2;
        }
        ((TextView) modelItemBinding14.date).setText(format);
        // Listeners capture i at bind time; the row click uses kind 0 and the remove button kind
        // 1, which ModelClickListener maps to click and delete.
        view.setOnClickListener(new ModelClickListener(this, i, 0));

        ModelItemBinding modelItemBinding15 = this.binding;
        ModelClickListener modelClickListener = new ModelClickListener(this, i, 1);
        ((ImageView) modelItemBinding15.remove).setOnClickListener(modelClickListener);
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
