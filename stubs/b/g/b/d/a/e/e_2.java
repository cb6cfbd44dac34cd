// Stand-in for the Play in-app review library (no store service here): the receiver handed to the
// review dialog. With no store nothing sends to it.
package b.g.b.d.a.e;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class e_2 extends ResultReceiver {
    public e_2(Handler handler, TaskCompletionSource<?> source) {
        super(handler);
    }
}
