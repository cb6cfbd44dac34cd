// Stand-in for the Play in-app review library (no store service here): a review request for the
// store's service. With no service it is never sent.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewRequest {
    public ReviewRequest(ReviewService client, TaskCompletionSource<?> source, TaskCompletionSource<?> result) {
    }
}
