// Stand-in for the Play in-app review library (no store service here): the receiver handed to the
// review dialog. With no store nothing sends to it.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public ReviewResultReceiver(Handler handler, TaskCompletionSource<?> source) {
        super(handler);
    }
}
