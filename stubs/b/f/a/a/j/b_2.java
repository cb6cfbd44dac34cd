// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.j;

import android.graphics.Canvas;

/**
 * Draw listener: may draw over the displayed page.
 */
public interface b_2 {
    void p(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
