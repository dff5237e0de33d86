// Stand-in for Play Core's review service: no Play Store, so there is never a connection.
package review;

import reviewconnection.ReviewConnection;
import reviewlog.ReviewLogger;

public final class ReviewService {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");
    public final String packageName;
    /**
     * Always null here; Play Core builds a connection when the Play Store exists.
     */
    public final ReviewConnection connection = null;

    public ReviewService(String packageName) {
        this.packageName = packageName;
    }
}
