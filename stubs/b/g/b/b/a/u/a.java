// Stand-in for the ad SDK (no ad service here): an app-open ad and its load callback. No ad ever loads.
package b.g.b.b.a.u;

import android.app.Activity;
import android.content.Context;

import b.g.b.b.a.f_2;
import b.g.b.b.a.k;
import b.g.b.b.a.l;

public abstract class a {
    public static void a(Context context, String adUnitId, f_2 request, a_2 callback) {
        callback.a(new l(-1, "No ad service here"));
    }

    public abstract void b(k callback);

    public abstract void show(Activity activity);

    public abstract static class a_2 {
        public abstract void a(l error);

        public abstract void b(Object ad);
    }
}
