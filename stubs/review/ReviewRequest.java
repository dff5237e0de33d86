// Stand-in for Play Core's review request task; never posted here (no Play Store connection).
package review;

import tasks.CompletionSource;

public final class ReviewRequest implements Runnable {
    public ReviewRequest(ReviewService service, CompletionSource source, CompletionSource source2) {}

    /**
     * Empty, so neither completion source is ever completed.
     */
    @Override
    public void run() {}
}
