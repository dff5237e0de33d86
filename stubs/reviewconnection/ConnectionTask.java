// Stand-in for Play Core's connection task; never posted here (no Play Store connection).
package reviewconnection;

import review.ReviewRequest;
import tasks.CompletionSource;

public final class ConnectionTask implements Runnable {
    public ConnectionTask(ReviewConnection connection, CompletionSource source, CompletionSource source2, ReviewRequest request) {}

    /**
     * Empty, so the review request never runs.
     */
    @Override
    public void run() {}
}
