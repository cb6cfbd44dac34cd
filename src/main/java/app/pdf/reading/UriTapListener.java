package app.pdf.reading;

import android.util.Log;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public final class UriTapListener implements OnTapListener {

    public static final UriTapListener INSTANCE = new UriTapListener();

    /**
     * Logs every tap under "->>" and always returns true.
     */
    @Override
    public final boolean onTap(MotionEvent e) {

        Log.d("->>", "tap");
        return true;
    }
}
