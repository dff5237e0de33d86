package ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The child views stay null until LanguageAdapter.onCreateViewHolder looks them up after inflating the row.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public TextView titleView;

    public LanguageViewHolder(View view) {
        super(view);
    }

    public ImageView flagView;
}
