// Stand-in for the Play in-app review library (no store service here): the review client.
package b.g.b.d.a.e;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class j_2 {
    public static final Logger c = new Logger();

    /** The connection to the store's review service: always null, as there is no store here. */
    public final Service a = null;
    public final String b_4;

    public j_2(Context context) {
        this.b_4 = context.getPackageName();
    }

    public interface Service {
        void b(h_2 request, TaskCompletionSource<?> source);
    }

    public static final class Logger {
        public void d(String format, Object... args) {
            Log.d("ReviewService", String.format(format, args));
        }

        public void b(String format, Object... args) {
            Log.e("ReviewService", String.format(format, args));
        }
    }
}
