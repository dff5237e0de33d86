// R8-merged class under one name: (View) = androidx SoftwareKeyboardControllerCompat holding the decor view;
// (int, boolean) = a Glide cross-fade TransitionFactory for drawables.
package compat;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class CompatHelper implements TransitionFactory<Drawable> {
    public final View view;
    private final DrawableCrossFadeFactory crossFade;

    public CompatHelper(View view) {
        this.view = view;
        this.crossFade = null;
    }

    public CompatHelper(int kind, boolean crossFadeEnabled) {
        this.view = null;
        this.crossFade = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(crossFadeEnabled).build();
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return crossFade.build(dataSource, isFirstResource);
    }
}
