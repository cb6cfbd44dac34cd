// Stand-in for the Play in-app review library (no store service here): what a review request returns.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent pendingIntent();

    public abstract boolean isNoOp();
}
