/*
 * A plain holder of the result screen's views. Its fields are public, mutable and null until
 * assigned, and the constructor ignores kind.
 */
package databinding;

import android.view.View;

/** View binding of the result screen (activity_garva_ra.xml), filled view by view in GarvaRaActivity.onCreate. */
public final class ArtResultBinding {
    public View imageFrame, resultImage, guideline, headerImage, nativeAdView, promptText, actionButton, promptExtraButton,
            promptButton, promptTitle, bottomFrame;
    public Object toolbarBinding;

    public ArtResultBinding(int kind) {
    }
}
