/*
 * Shared tap listener that only logs each tap under the tag "->>" and returns true, reporting the
 * tap as handled.
 */
package app.pdf.reading;

import android.util.Log;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public final class DebugTapListener implements OnTapListener {

    public static final DebugTapListener INSTANCE = new DebugTapListener();

    @Override
    public final boolean onTap(MotionEvent event) {

        Log.d("->>", "tap");
        return true;
    }
}
