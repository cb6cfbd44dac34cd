/*
 * Shadows the platform PdfRenderer under Robolectric so that PDFBox parses the file descriptor
 * instead. The renderer's shadow loads one PDDocument. Each page it opens is a real
 * PdfRenderer.Page whose own shadow borrows that document through Shadow.extract. Page sizes come
 * from the media box. Rendering rasterises the page with PDFBox and lays it over the bitmap's
 * existing pixels. Pages only read the shared document, which the renderer's close closes; closing
 * a page releases nothing.
 */
package testutil;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The platform's PdfRenderer, which has no native side under Robolectric, rendering with PDFBox. */
@Implements(PdfRenderer.class)
public class PdfBoxRenderer {
    /**
     * The framework renderer behind this shadow; openPage hands it to the Page constructor so the
     * page's shadow can find this shadow's document.
     */
    @RealObject PdfRenderer real;
    PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Closing the stream after load is fine, because PDFBox reads the whole stream while
        // loading and the document does not keep using it.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = PDDocument.load(in);
        } catch (InvalidPasswordException e) {
            // as the platform does for a document that needs a password
            throw new SecurityException("password required or incorrect password");
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    /**
     * Page is an inner class of PdfRenderer, so its constructor's first parameter is the enclosing
     * renderer. Passing real lets Robolectric route the call to Page.__constructor__ below, which
     * takes the document from this shadow.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    /**
     * Closes the single document that every open page's shadow shares.
     */
    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class Page {
        PDDocument document;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = ((PdfBoxRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        /**
         * Measured in PDF points; the default PDPage that Reader.pdf adds is 612 by 792.
         */
        PDRectangle box() {
            return document.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            // The cast truncates: a width of 595.28 gives 595.
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /**
         * Scales the page uniformly by the bitmap width over the page width: a 612-point page into
         * a 306-pixel bitmap renders at 0.5. The clip, transform and mode arguments are not read.
         */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) throws IOException {
            // the page is drawn over what the bitmap holds, as the platform does
            int width = destination.getWidth(), height = destination.getHeight();
            // Both sides pack pixels as ARGB ints, so the bitmap's current contents copy into the
            // BufferedImage unchanged.
            int[] pixels = new int[width * height];
            destination.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            canvas.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D graphics = canvas.createGraphics();
            // The rendered image's height follows the page's aspect ratio, so a bitmap taller than
            // that keeps its old pixels below the page; drawing is clipped to the canvas size.
            graphics.drawImage(new PDFRenderer(document).renderImage(index, width / box().getWidth(), ImageType.ARGB), 0, 0, null);
            graphics.dispose();
            // getRGB refills the same pixels array, which then goes back to the bitmap in one
            // call.
            destination.setPixels(canvas.getRGB(0, 0, width, height, pixels, 0, width), 0, width, 0, 0, width, height);
        }

        /**
         * Nothing to release here: the document belongs to the renderer and is closed with it.
         */
        @Implementation
        protected void close() {
        }
    }
}
