// Stand-in for androidx.viewbinding.ViewBindings (renamed; the viewbinding library is not on the class path).
package views;

import android.view.View;

public final class ViewBinder {
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
