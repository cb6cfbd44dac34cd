// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the document from a uri through the context's content resolver.
 */
public class UriSource implements DocumentSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PDDocument createDocument(Context context, String password) throws IOException {
        // Reads a stream into PDFBox here; the library opens a file descriptor instead.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return PDDocument.load(in, password);
        }
    }
}
