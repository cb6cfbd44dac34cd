// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.listener;

/**
 * Error listener: told when a document fails to load.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
