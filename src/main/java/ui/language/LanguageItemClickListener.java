/*
 * Handles a tap on one language row. It records the row's bind-time position as the adapter's
 * selection and checks that row's radio at once. It then reports the label and position through
 * onItemSelected and rebinds every row so the earlier row is unchecked.
 */
package ui.language;

import android.view.View;
import android.widget.CompoundButton;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int index;
    public final LanguageViewHolder holder;
    public final String item;

    public LanguageItemClickListener(LanguageAdapter languageAdapter, int i, LanguageViewHolder languageViewHolder, String str) {
        this.adapter = languageAdapter;
        this.index = i;
        this.holder = languageViewHolder;
        this.item = str;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        LanguageAdapter languageAdapter2 = this.adapter;
        int i = this.index;
        languageAdapter.selectedIndex = i;
        CompoundButton radioButton = this.holder.radioButton;
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
        languageAdapter2.onItemSelected.invoke(this.item, Integer.valueOf(i));
        // A full rebind is needed because the previously checked row may be any position.
        languageAdapter2.notifyDataSetChanged();
    }
}
