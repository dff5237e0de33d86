// Stand-in for the renamed androidx RecyclerView.ViewHolder (x0.b0_2, field a = itemView).
package x0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public b0_2(View view) {
        super(view);
        this.a = view;
    }
}
