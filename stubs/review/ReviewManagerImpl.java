// Stand-in for Play Core's in-app review manager (Play Store absent here).
package review;

import android.content.Context;

public final class ReviewManagerImpl {
    public final ReviewService service;

    public ReviewManagerImpl(Context context) {
        this.service = new ReviewService(context.getPackageName());
    }
}
