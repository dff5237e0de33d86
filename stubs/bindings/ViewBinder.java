// Stand-in for androidx.viewbinding.ViewBindings (renamed; the viewbinding library is not on the class path).
package bindings;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {
    /** Looks for the id among the root's descendants (not the root itself), as ViewBindings does. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
