package app.pdf.reading;

import android.util.Log;
import android.view.MotionEvent;

import b.f.a.a.j.j_2;

public final class TapListenerStub implements j_2 {

    public static final TapListenerStub INSTANCE = new TapListenerStub();

    /**
     * Logs every tap under "->>" and always returns true.
     */
    @Override // b.f.a.a.j.j_2
    public final boolean a(MotionEvent e) {

        Log.d("->>", "tap");
        return true;
    }
}
