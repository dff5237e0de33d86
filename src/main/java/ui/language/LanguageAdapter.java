/*
 * Shows language labels as radio-style rows, each with a flag image and a background that marks
 * the chosen row. The activity supplies the labels and the starting selection. On every bound row,
 * LanguageItemClickListener stores the tapped position in selectedIndex, calls onItemSelected and
 * rebinds the whole list. onBindViewHolder rebuilds the text, radio state, flag and background
 * from selectedIndex on each bind, so rows keep no selection state of their own. Labels of the
 * form "Name (Native)" are split at the parenthesis into two grey HTML spans, and row 0 mostly
 * gets a "Default " prefix.
 */
package ui.language;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the inflater context in onCreateViewHolder.
     */
    public LanguageActivity activity;
    /**
     * Read as Strings by position; getItemCount follows its size, so a change to it needs
     * refresh() before the rows match.
     */
    public ArrayList items;
    /**
     * Called as (label, position) by the row click listener; the constructor's wrapper drops the
     * label and passes only the position to the activity.
     */
    public Function2 onItemSelected;
    /**
     * Position of the checked row. -1 turns into 0 on the first bind, and a value past the last
     * row leaves every radio unchecked.
     */
    public int selectedIndex;
    /** Code-keyed use (ActionClickListener kinds 2 and 4): primary is the select callback, secondary the chosen code. */
    public Object primary;
    public Object secondary;

    /** The activity's callback gets the tapped position; selectedIndex starts at the saved row. */
    public LanguageAdapter(LanguageActivity activity, ArrayList items, Function1<Integer, Unit> onSelect, int selectedIndex) {
        this.activity = activity;
        this.items = items;
        this.selectedIndex = selectedIndex;
        // The cast relies on the position arriving as an Integer, which LanguageItemClickListener
        // supplies through Integer.valueOf.
        this.onItemSelected = (item, index) -> onSelect.invoke((Integer) index);
    }

    /**
     * Rebinds every row, which is how a new selectedIndex or changed items become visible.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        String str = (String) this.items.get(i);
        // The 0 is written back to the field, so later binds and the click listener also see row 0
        // as selected.
        if (this.selectedIndex == -1) {
            this.selectedIndex = 0;
        }
        RadioButton radioButton = languageViewHolder.radioButton;
        if (radioButton != null) {
            // With the radio not clickable, the tap is handled by the row's own click listener
            // instead of the radio.
            radioButton.setClickable(false);
        }
        int i2 = this.selectedIndex;
        TextView textView = languageViewHolder.titleView;
        View view = languageViewHolder.itemView;
        String substring;
        String obj;
        String substring2;
        String obj2;
        String html;
        // The "Default" label always takes this HTML-text path, even when it is the selected row;
        // its radio still follows the selection.
        if (i2 != i || Intrinsics.areEqual(str, "Default")) {
            // A parenthesised label is split into the text before the space that precedes "(" and
            // the part from "(" on; e.g. "German (Deutsch)" gives "German" and "(Deutsch)". A
            // label must not start with "(", since substring(0, -1) would throw.
            if (str.contains("(")) {
                if (i != 0 || str.equals("Default")) {
                    substring = str.substring(0, str.indexOf("(") - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    substring2 = str.substring(str.indexOf("("), str.length());
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    obj = StringsKt.trim(substring).toString();
                    obj2 = StringsKt.trim(substring2).toString();
                    html = "<font color=#7c7c7c>" + obj + "</font> <font color=#7c7c7c> " + obj2 + "</font>";
                } else {
                    substring = str.substring(0, str.indexOf("(") - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Default ");
                    stringBuilder.append(substring);
                    substring2 = str.substring(str.indexOf("("), str.length());
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    obj = StringsKt.trim(stringBuilder.toString()).toString();
                    obj2 = StringsKt.trim(substring2).toString();
                    html = "<font color=#7c7c7c>" + obj + "</font> <font color=#7c7c7c> " + obj2 + "</font>";
                }
            } else {
                // A label with no parenthesis, such as "Default", is shown whole in the darker
                // colour with no prefix.
                obj = StringsKt.trim(str).toString();
                html = "<font color=#202125>" + (obj + "</font>");
            }
            if (textView != null) {
                textView.setText(Html.fromHtml(html));
            }
            if (radioButton != null) {
                // In this branch only the "Default" row can equal the selection, so its radio gets
                // checked here while its text stays in the HTML style.
                radioButton.setChecked(i2 == i);
            }
        } else {
            // The selected row gets plain text with no colour spans. Row 0 shows "Default " plus
            // its full label, e.g. "Default English (USA)", and other rows show the label
            // unchanged.
            if (i == 0) {
                Intrinsics.checkNotNull(textView);
                textView.setText("Default " + str);
            } else {
                Intrinsics.checkNotNull(textView);
                textView.setText(str);
            }
            if (radioButton != null) {
                radioButton.setChecked(true);
            }
            // The background step at the end of the method chooses again from the radio's checked
            // state.
            view.setBackgroundResource(R.drawable.bg_radio_selected);
        }
        // A new listener is attached on every bind so it captures this bind's position and label.
        view.setOnClickListener(new LanguageItemClickListener(this, i, languageViewHolder, str));
        ImageView imageView = languageViewHolder.flagView;
        if (imageView != null) {
            // A recycled row may have had its flag hidden by an earlier "Default" bind, so the
            // flag is made visible first; 0 is View.VISIBLE and 8 is View.GONE.
            imageView.setVisibility(0);
        }
        // A label missing from this table leaves the image the recycled view last showed.
        switch (str) {
            case "Default":
                if (imageView != null) {
                    imageView.setVisibility(8);
                    break;
                }
                break;
            case "Chinese (汉语)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_china);
                    break;
                }
                break;
            case "French (française)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_flag_france);
                    break;
                }
                break;
            case "German (Deutsch)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_flag_germany);
                    break;
                }
                break;
            case "English (USA)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_us);
                    break;
                }
                break;
            case "Arabic (العربية)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_saudi_arabia);
                    break;
                }
                break;
            case "Malaysian (Melayu)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_malaysia);
                    break;
                }
                break;
            case "Russian (Русский)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_russia);
                    break;
                }
                break;
            case "Hindi (हिंदी)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_india);
                    break;
                }
                break;
            case "Spanish (Español)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_spain);
                    break;
                }
                break;
            case "Vietnamese (Tiếng Việt)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_vietnam);
                    break;
                }
                break;
            case "Bangla (বাংলা)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_bangladesh);
                    break;
                }
                break;
            case "Portuguese (Português)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_portugal);
                    break;
                }
                break;
            case "Japanese (日本語)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_japan);
                    break;
                }
                break;
            case "Indonesia (Indonesian)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_indonesia);
                    break;
                }
                break;
            case "Korean (한국어)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_korea);
                    break;
                }
                break;
            case "Nederlands (Dutch)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_dutch);
                    break;
                }
                break;
            case "Italian (Italiano)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_italy);
                    break;
                }
                break;
            case "Thai (ไทย)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_thailand);
                    break;
                }
                break;
            case "Turkish (Türkçe)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_turkey);
                    break;
                }
                break;
            case "Urdu (اردو)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_pakistan);
                    break;
                }
                break;
            case "Ukrainian (українська)":
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.flag_ukraine);
                    break;
                }
                break;
        }
        // The background follows the radio's final checked state, so a null radio always gets the
        // unselected background.
        if (radioButton == null || !radioButton.isChecked()) {
            view.setBackgroundResource(R.drawable.bg_radio_unselected);
        } else {
            view.setBackgroundResource(R.drawable.bg_radio_selected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_language, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(inflate);
        // Each child is looked up once here and cached on the holder, so binds need no
        // findViewById. An id missing from item_language leaves that field null, which most of
        // onBindViewHolder's null checks handle.
        languageViewHolder.radioButton = (RadioButton) inflate.findViewById(R.id.radioButton);
        languageViewHolder.titleView = (TextView) inflate.findViewById(R.id.languageTextView);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layoutFocused);
        languageViewHolder.flagView = (ImageView) inflate.findViewById(R.id.imageView_flag);
        return languageViewHolder;
    }
}
