package ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import x0.b0_2;

/**
 * The child views stay null until LanguageAdapter.f looks them up after inflating the row.
 */
public final class LanguageViewHolder extends b0_2 {
    public RadioButton radioButton;
    public TextView titleView;

    public LanguageViewHolder(View view) {
        super(view);
    }

    public ImageView flagView;
}
