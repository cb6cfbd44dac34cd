// Stand-in for the ad SDK (no ad service here): an interstitial ad. No ad ever loads.
package b.g.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import b.g.b.b.a.f_2;
import b.g.b.b.a.k;
import b.g.b.b.a.l;

public abstract class a {
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        callback.a(new l(-1, "No ad service here"));
    }

    public abstract void b(k callback);

    public abstract void show(Activity activity);
}
