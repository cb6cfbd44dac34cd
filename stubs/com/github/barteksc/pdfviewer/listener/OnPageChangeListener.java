// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.listener;

/**
 * Page-change listener: page is 0-based.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
