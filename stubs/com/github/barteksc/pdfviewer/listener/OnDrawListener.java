// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

/**
 * Draw listener: may draw over the displayed page.
 */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
