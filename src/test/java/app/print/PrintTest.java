/*
 * Tests the menu's print action under Robolectric, with PrintManager shadowed by
 * RecordingPrintManager, which keeps each adapter it is handed. printFromMenu clicks the print row
 * and returns that adapter. print then drives the adapter the way the print system does: onLayout,
 * then onWrite into a temp file, logging every callback as a string. A document opened by path
 * must give a FilePrintAdapter, and one opened by content URI must give a UriPrintAdapter. Both
 * must write the original file's exact bytes, while cancelled or unreadable input must end in the
 * cancel or failure callbacks.
 */
package app.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Reader.contentUri;
import static testutil.Reader.menu;
import static testutil.Reader.open;
import static testutil.Reader.pdf;
import static testutil.Reader.unlock;
import static testutil.Reader.view;
import static testutil.Samples.document;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.view.View;

import app.ui.binding.BottomsheetReadFileBinding;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintTest.RecordingPrintManager.class)
public class PrintTest {
    /** The print system's entry: it records what it is handed. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Robolectric injects the shadowed PrintManager here; it is needed to build the PrintJob
         * that is returned.
         */
        @RealObject PrintManager real;
        /**
         * One list per shadow instance. The tests reach it by extracting the shadow of the
         * activity's print service.
         */
        final List<PrintDocumentAdapter> printed = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            printed.add(adapter);
            // PrintJob is built by reflection from an empty PrintJobInfo and the real manager, so
            // callers get a non-null job.
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ClassParameter.from(PrintJobInfo.class, new PrintJobInfo()), ClassParameter.from(PrintManager.class, real));
        }
    }

    /** Prints from the menu, whose print row shows for a document that needed its password. */
    static PrintDocumentAdapter printFromMenu(ReadingActivity activity) {
        // The documents printed here are created with the password secret, so this unlocks them
        // before the menu opens.
        unlock(activity, "secret");
        BottomsheetReadFileBinding sheet = menu(activity);
        assertEquals(View.VISIBLE, sheet.btnPrint.getVisibility());
        sheet.btnPrint.performClick();
        List<PrintDocumentAdapter> printed = ((RecordingPrintManager) Shadow.extract(activity.getSystemService(Context.PRINT_SERVICE))).printed;
        // Exactly one adapter shows that the click reached PrintManager.print once.
        assertEquals(1, printed.size());
        return printed.get(0);
    }

    /** Lays out and writes the document as the print system does; notes each callback, gives the bytes written. */
    static byte[] print(PrintDocumentAdapter adapter, CancellationSignal signal, List<String> calls) throws Exception {
        adapter.onLayout(new PrintAttributes.Builder().build(),
                new PrintAttributes.Builder().setColorMode(PrintAttributes.COLOR_MODE_COLOR).build(), signal,
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        // Logs whether the content type is CONTENT_TYPE_DOCUMENT and the changed
                        // flag, for example "laid out true true".
                        calls.add("laid out " + (info.getContentType() == PrintDocumentInfo.CONTENT_TYPE_DOCUMENT) + " " + changed);
                    }

                    @Override
                    public void onLayoutCancelled() {
                        calls.add("layout cancelled");
                    }
                }, null);
        // The destination file. Its bytes are compared with the source PDF, and it stays empty
        // when the write is cancelled.
        File out = File.createTempFile("printed", ".pdf");
        // The descriptor is closed as soon as onWrite returns, and the bytes are read after that,
        // so the adapter must finish writing before onWrite returns.
        try (ParcelFileDescriptor destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, signal, new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    // Logs true only when the reported page ranges are exactly ALL_PAGES.
                    calls.add("written " + Arrays.asList(pages).equals(Arrays.asList(PageRange.ALL_PAGES)));
                }

                @Override
                public void onWriteFailed(CharSequence error) {
                    calls.add("failed");
                }

                @Override
                public void onWriteCancelled() {
                    calls.add("write cancelled");
                }
            });
        }
        return Files.readAllBytes(out.toPath());
    }

    @Test
    public void aDocumentOpenedByPathPrintsItsFile() throws Exception {
        File file = pdf("print.pdf", 2, "secret");
        ReadingActivity activity = open(document(file.getPath(), true, false));
        PrintDocumentAdapter adapter = printFromMenu(activity);
        assertTrue(adapter instanceof FilePrintAdapter);

        List<String> calls = new ArrayList<>();
        // Byte-for-byte equality with the source file shows that the adapter copies the document
        // rather than rendering its pages again.
        assertArrayEquals(Files.readAllBytes(file.toPath()), print(adapter, new CancellationSignal(), calls));
        assertEquals(Arrays.asList("laid out true true", "written true"), calls);
    }

    @Test
    public void aDocumentOpenedByUriPrintsThroughTheResolver() throws Exception {
        File file = pdf("shared-print.pdf", 1, "secret");
        ReadingActivity activity = view(contentUri(file));
        PrintDocumentAdapter adapter = printFromMenu(activity);
        assertTrue(adapter instanceof UriPrintAdapter);

        List<String> calls = new ArrayList<>();
        assertArrayEquals(Files.readAllBytes(file.toPath()), print(adapter, new CancellationSignal(), calls));
        assertEquals(Arrays.asList("laid out true true", "written true"), calls);
    }

    @Test
    public void cancelledOrUnreadablePrintsReportSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The signal is cancelled before layout starts, so both steps must report cancellation and
        // the output must have length 0.
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        List<String> calls = new ArrayList<>();
        assertEquals(0, print(new FilePrintAdapter(context, pdf("c.pdf", 1, null).getPath()), cancelled, calls).length);
        assertEquals(Arrays.asList("layout cancelled", "write cancelled"), calls);

        calls.clear();
        // A missing source still lays out but then fails to write, and this must hold for both the
        // path adapter and the URI adapter.
        print(new FilePrintAdapter(context, "/nowhere/gone.pdf"), new CancellationSignal(), calls);
        print(new UriPrintAdapter(context, android.net.Uri.fromFile(new File("/nowhere/gone.pdf"))), new CancellationSignal(), calls);
        assertEquals(Arrays.asList("laid out true true", "failed", "laid out true true", "failed"), calls);
    }
}
