// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.j;

import android.view.MotionEvent;

/**
 * Tap listener: returns true when it handled the tap.
 */
public interface j_2 {
    boolean a(MotionEvent e);
}
