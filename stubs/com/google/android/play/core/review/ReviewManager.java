// Stand-in for the Play in-app review manager (com.google.android.play.core.review.ReviewManager):
// the request completes with a ReviewInfo and the flow completes without any UI; a null ReviewInfo
// throws, as in the real API; the number of launched flows is kept for tests.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public class ReviewManager {
    private static int launchCount;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Objects.requireNonNull(reviewInfo);
        synchronized (ReviewManager.class) {
            launchCount++;
        }
        return Tasks.forResult(null);
    }

    /** Test getter: how many review flows were launched in this process. */
    public static synchronized int getLaunchCount() {
        return launchCount;
    }
}
