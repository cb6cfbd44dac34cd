// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.m;

import android.content.Context;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

/**
 * Reads the document from a file.
 */
public class b_2 implements a {
    private final File file;

    public b_2(File file) {
        this.file = file;
    }

    @Override
    public PDDocument a(Context context, String password) throws IOException {
        return PDDocument.load(file, password);
    }
}
