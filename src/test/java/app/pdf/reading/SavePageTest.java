/*
 * Tests the menu's save-page-as-picture action under Robolectric's native graphics, with the
 * PdfBoxRenderer shadows in place of the renderer. The current page must be saved as a PNG in
 * DCIM/PdfToPicture, and the file name comes from the document name and the one-based page number.
 * A document the renderer refuses must give the read-only failure toast.
 */
package app.pdf.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.Reader.awaitCounter;
import static testutil.Reader.contentUri;
import static testutil.Reader.menu;
import static testutil.Reader.open;
import static testutil.Reader.pdf;
import static testutil.Reader.unlock;
import static testutil.Reader.view;
import static testutil.Reader.views;
import static testutil.Samples.document;
import static testutil.Wait.until;

import android.os.Environment;

import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.LoadingDialog;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.PdfBoxRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PdfBoxRenderer.class, PdfBoxRenderer.Page.class})
public class SavePageTest {
    /** Saves the current page through the menu, and waits for the success toast; gives the folder. */
    static File savePage(ReadingActivity activity) {
        // Built the same way as the folder in the success message, so the exact string comparison
        // below matches.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PdfToPicture");
        menu(activity).btnSplitToPictures.performClick();
        String success = activity.getString(R.string.save_file_success_to_directory, dir.getPath());
        until(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown during the save must already be closed once the success toast
        // is up.
        assertFalse(((LoadingDialog) ShadowDialog.getLatestDialog()).isShowing());
        return dir;
    }

    @Test
    public void currentPageLandsAsAPngInDcim() throws Exception {
        ReadingActivity activity = open(document(pdf("book.pdf", 3, null).getPath(), true, false));
        awaitCounter(activity, "1/3");
        // Index 1 is the second page, so the file is book-page-2.png: the page number is one-based
        // and the .pdf extension is dropped.
        views(activity).pdfView.jumpTo(1, false);
        BufferedImage png = ImageIO.read(new File(savePage(activity), "book-page-2.png"));
        // The page is 612 by 792 points at 72 points per inch, scaled to the screen density. At
        // 160 dpi, for example, that gives 1360 by 1760 pixels, with integer division.
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        assertEquals(612 * dpi / 72, png.getWidth());
        assertEquals(792 * dpi / 72, png.getHeight());
        // Pixel (10,10) must be opaque white, so the blank page is drawn on white and not left
        // transparent.
        assertEquals(0xFFFFFFFF, png.getRGB(10, 10));
    }

    @Test
    public void aDocumentOpenedByUriIsSavedUnderATimeName() throws Exception {
        ReadingActivity activity = view(contentUri(pdf("any.pdf", 1, null)));
        awaitCounter(activity, "1/1");
        // The folder must hold only this PNG, and its name is PDF_, then digits, then
        // _-page-1.png.
        String[] names = savePage(activity).list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("PDF_\\d+_-page-1\\.png"));
    }

    /**
     * The platform's renderer refuses a protected document (SecurityException). Without the shadow,
     * Robolectric's renderer fails with a linkage Error, which the app's catch of Exception lets pass.
     */
    @Test
    public void aDocumentTheRendererRefusesGivesTheReadOnlyFailure() throws Exception {
        // The document is opened and unlocked with its password, so the only step left to fail is
        // the save.
        ReadingActivity activity = open(document(pdf("locked.pdf", 2, "secret").getPath(), true, false));
        unlock(activity, "secret");
        menu(activity).btnSplitToPictures.performClick();
        String failure = activity.getString(R.string.file_save_failed_read_only);
        until(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
    }
}
