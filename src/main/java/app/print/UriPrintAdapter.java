/*
 * Print adapter that copies the content behind a Uri, opened read-only through the
 * ContentResolver, to the print output. It follows the same flow as the path-based adapter: an
 * unknown page count at layout, a 16 KiB copy loop with cancellation checks, and all pages
 * reported when finished.
 */
package app.print;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class UriPrintAdapter extends PrintDocumentAdapter {
    public Uri uri;
    public Context context = null;

    public UriPrintAdapter(Context context, Uri uri) {
        // The context is kept because onWrite needs its ContentResolver to open the Uri.
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        FileInputStream inputStream;
        FileOutputStream fileOutputStream;
        inputStream = null;
        fileOutputStream = null;
        try {
            // An exception from opening the Uri, such as a missing document, lands in the catch
            // below and becomes onWriteFailed.
            ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
            // AutoCloseInputStream closes fd along with the stream, so fd needs no separate close.
            inputStream =  new ParcelFileDescriptor.AutoCloseInputStream(fd);
            fileOutputStream = new FileOutputStream(destination.getFileDescriptor());
            byte[] buffer = new byte[16384];
            int size;
            // Copying stops at end of stream or after the first chunk written once cancellation is
            // seen.
            while ((size = inputStream.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                fileOutputStream.write(buffer, 0, size);
            }
            // A cancellation seen after the final chunk still reports cancelled rather than
            // finished.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                inputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(" file name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            // The layout counts as changed only when the print attributes differ from the previous
            // ones.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }
    }
}
