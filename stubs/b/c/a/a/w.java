// Stand-in for the Play billing library (no Play Store here): receiver of purchase update broadcasts.
package b.c.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w extends BroadcastReceiver {
    /** Registered. */
    public boolean b_4;
    public final v c;

    public w(v holder) {
        this.c = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No Play Store sends purchase updates here
    }
}
