// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

/**
 * Reads the document from a file.
 */
public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PDDocument createDocument(Context context, String password) throws IOException {
        // Loads with PDFBox here; the library's source opens the file through its own renderer.
        return PDDocument.load(file, password);
    }
}
