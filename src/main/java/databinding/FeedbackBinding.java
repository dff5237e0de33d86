/*
 * A plain holder for the feedback screen's views, with no constructor logic and no lookups. Every
 * field, including the nested inputRow binding, stays null until the activity assigns it.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of R.layout.feedback; FeedBackActivity fills the fields itself. */
public final class FeedbackBinding {
    public Button btnSubmit;
    public ImageView btnAttach;
    public EditText edtFeedback;
    public ChatInputBinding inputRow;
    public RecyclerView rvImages;
    public ToggleButton tvItem1;
    public ToggleButton tvItem2;
    public ToggleButton tvItem3;
    public ToggleButton tvItem4;
    public ToggleButton tvItem5;
}
