/*
 * Inflates the language screen's layout once and keeps direct references to its views, so callers
 * skip repeated lookups. The private constructor makes inflate the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import deep.ai.art.chat.assistant.R;
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.nativeAd.NativeAdFrameView;

/** View binding of R.layout.activity_language. */
public final class ActivityLanguageBinding {
    private final LinearLayout root;
    public final LinearLayout main;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final Button btnDone;
    public final Button btnDoneWithAd;
    public final NativeAdFrameView nativeAdView;

    private ActivityLanguageBinding(View view) {
        // The layout's root must be a LinearLayout or this cast throws. findViewById also checks
        // the root itself, and returns null for an id the layout lacks.
        root = (LinearLayout) view;
        main = view.findViewById(R.id.main);
        recyclerView = view.findViewById(R.id.recyclerView);
        toolbar = view.findViewById(R.id.toolbar);
        btnDone = view.findViewById(R.id.btnDone);
        btnDoneWithAd = view.findViewById(R.id.btnDoneWithAd);
        nativeAdView = view.findViewById(R.id.nativeAdView);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the bare inflated tree comes back and the
        // caller attaches it. Any parent-dependent layout params on the root are not applied.
        return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
