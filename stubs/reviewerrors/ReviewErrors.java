// Stand-in for Play Core's review error-code tables (names and doc anchors).
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap errorNames = new HashMap();
    public static final HashMap errorAnchors = new HashMap();

    static {
        // Holds only -1; Play Core's tables also map other review codes.
        errorNames.put(-1, "The Play Store app is either not installed or not the official version.");
        errorAnchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
