// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.util;

/**
 * How pages are fitted to the view.
 */
public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
