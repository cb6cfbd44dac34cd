package app.pdf.reading;

import android.util.Log;
import android.view.MotionEvent;

import b.f.a.a.j.j_2;

public final class DebugTapListener implements j_2 {

    public static final DebugTapListener INSTANCE = new DebugTapListener();

    /**
     * Logs every tap under "->>" and always returns true.
     */
    @Override // b.f.a.a.j.j_2
    public final boolean a(MotionEvent event) {

        Log.d("->>", "tap");
        return true;
    }
}
