// Stand-in for the Play in-app review library (no store service here): a review request for the
// store's service. With no service it is never sent.
package b.g.b.d.a.e;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class h_2 {
    public h_2(j_2 client, TaskCompletionSource<?> source, TaskCompletionSource<?> result) {
    }
}
