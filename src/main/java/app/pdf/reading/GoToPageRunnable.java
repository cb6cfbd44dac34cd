package app.pdf.reading;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity$c$d;

import app.ui.binding.PdfViewerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * pageNumber is 1-based; the view receives pageNumber - 1, so page 1 becomes index 0.
 */
public final class GoToPageRunnable implements Runnable {

    public final ReadingActivity$c$d owner;
    public final int pageNumber;

    public GoToPageRunnable(ReadingActivity$c$d owner, int pageNumber) {
        this.owner = owner;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void run() {
        // Any exception from the jump is printed and reported as the invalid_number toast, posted
        // to the UI thread.
        try {
            e.z.a binding = this.owner.parent.activity.binding;
            Intrinsics.checkNotNull(binding);
            ((PdfViewerBinding) binding).pdfView.m(this.pageNumber - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
            ReadingActivity readingActivity = this.owner.parent.activity;
            String string = readingActivity.getString(R.string.invalid_number);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalid_number)");
            readingActivity.runOnUiThread(new ShowToastRunnable(readingActivity, string));
        }
    }
}
