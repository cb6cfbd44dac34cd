// Stand-in for the Play in-app review library (no store service here): the review client.
package com.google.android.play.core.review;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewService {
    public static final Logger logger = new Logger();

    /** The connection to the store's review service: always null, as there is no store here. */
    public final Service service = null;
    public final String packageName;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }

    public interface Service {
        void send(ReviewRequest request, TaskCompletionSource<?> source);
    }

    public static final class Logger {
        public void debug(String format, Object... args) {
            Log.d("ReviewService", String.format(format, args));
        }

        public void error(String format, Object... args) {
            Log.e("ReviewService", String.format(format, args));
        }
    }
}
