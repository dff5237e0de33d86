// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById (viewbinding is not on the class path).
package viewutil;

import android.view.View;

public final class ViewBinder {
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
