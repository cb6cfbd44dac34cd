// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.listener;

/**
 * Load-complete listener: told the page count once a document has loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int pages);
}
