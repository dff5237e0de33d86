/*
 * Holds the views of one history row as public final fields assigned once in the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_model_history (a chat in the history list). */
public final class ModelItemBinding {
    public final ConstraintLayout root;
    public final CardView cardAnalytics;
    public final TextView content, date, title;
    public final ImageView modelIcon, remove;

    public ModelItemBinding(ConstraintLayout root, CardView cardAnalytics, TextView content, TextView date,
                            ImageView modelIcon, ImageView remove, TextView title, int unused) {
        this.root = root;
        this.cardAnalytics = cardAnalytics;
        this.content = content;
        this.date = date;
        this.modelIcon = modelIcon;
        this.remove = remove;
        this.title = title;
    }
}
