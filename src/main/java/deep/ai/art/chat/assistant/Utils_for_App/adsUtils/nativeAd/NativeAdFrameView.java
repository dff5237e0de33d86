/*
 * A FrameLayout that only stores a native ad reference. The field stays null until other code
 * assigns it, and the getter returns it unchanged.
 */
package deep.ai.art.chat.assistant.Utils_for_App.adsUtils.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Frame that shows a loaded native ad. No ad loads here, so it holds none.
 */
public class NativeAdFrameView extends FrameLayout {
    public NativeAd currentNativeAd;

    public NativeAdFrameView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one that layout inflation uses.
     */
    public NativeAdFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAd getCurrentNativeAd() {
        return currentNativeAd;
    }
}
