// Stand-in for the Play billing library (no Play Store here): holds the purchase updates receiver.
package b.c.a.a;

import android.content.Context;

public final class v {
    public final Context a;
    public final w b;

    public v(Context context) {
        this.a = context;
        this.b = new w(this);
    }
}
