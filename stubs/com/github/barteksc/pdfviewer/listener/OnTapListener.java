// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

/**
 * Tap listener: returns true when it handled the tap.
 */
public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
