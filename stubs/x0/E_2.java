// Stand-in for the renamed androidx RecyclerView.Adapter (x0.E_2): maps its short names onto the real adapter.
package x0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class E_2 extends RecyclerView.Adapter<b0_2> {
    public abstract int a();

    public abstract void e(b0_2 holder, int position);

    public abstract b0_2 f(ViewGroup parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(b0_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public b0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }
}
