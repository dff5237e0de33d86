/*
 * Callers reach the activity through the public final field; the class has no methods.
 */
package thirdtab;

import android.app.Activity;

/** MainActivity's ad manager, built once in onCreate. Ads never load in this build, so it only keeps its activity. */
public final class AdManager {
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }
}
