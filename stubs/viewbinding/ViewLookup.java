// Stand-in for androidx.viewbinding.ViewBindings (renamed; the viewbinding library is not on the class path).
package viewbinding;

import android.view.View;

public final class ViewLookup {
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
