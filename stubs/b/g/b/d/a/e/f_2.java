// Stand-in for the Play in-app review library (no store service here): the review manager.
package b.g.b.d.a.e;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public final j_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(j_2 client) {
        this.a = client;
    }
}
