// Renamed Glide DrawableTransitionOptions, with its transition factory as a field.
package transitions;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableTransitions extends TransitionOptions<DrawableTransitions, Drawable> {
    public TransitionFactory<? super Drawable> factory;
}
