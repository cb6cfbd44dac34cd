// Stand-in for the Play in-app review library (no store service here): the review manager.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManagerImpl {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManagerImpl(ReviewService service) {
        this.service = service;
    }
}
