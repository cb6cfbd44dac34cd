// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

/**
 * Where a document is read from.
 */
public interface DocumentSource {
    /**
     * Opens the document with the given password; the caller closes it.
     */
    PDDocument createDocument(Context context, String password) throws IOException;
}
