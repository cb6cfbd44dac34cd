// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.m;

import android.content.Context;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

/**
 * Where a document is read from.
 */
public interface a {
    /**
     * Opens the document with the given password; the caller closes it.
     */
    PDDocument a(Context context, String password) throws IOException;
}
