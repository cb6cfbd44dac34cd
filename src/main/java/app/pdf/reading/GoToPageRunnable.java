/*
 * Jumps the reading screen's PDFView to a page number supplied by the owner callback. If the jump
 * throws, it shows an invalid-number toast on the UI thread instead.
 */
package app.pdf.reading;

import androidx.viewbinding.ViewBinding;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;
import com.mx.lanlelin.tool.pdfreader.screen.reading.GoToPageCallback;

import app.ui.binding.ActivityReadingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GoToPageRunnable implements Runnable {

    public final GoToPageCallback owner;
    public final int pageNumber;

    public GoToPageRunnable(GoToPageCallback owner, int pageNumber) {
        this.owner = owner;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void run() {
        try {
            // pageNumber is 1-based: a value of 5 becomes index 4 for jumpTo, and the jump is made
            // without animation.
            ViewBinding binding = this.owner.listener.activity.binding;
            Intrinsics.checkNotNull(binding);
            ((ActivityReadingBinding) binding).pdfView.jumpTo(this.pageNumber - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here, including one from checkNotNull on a null binding. The
            // toast is posted through runOnUiThread, so this path works from any thread.
            ReadingActivity readingActivity = this.owner.listener.activity;
            String string = readingActivity.getString(R.string.invalid_number);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalid_number)");
            readingActivity.runOnUiThread(new ShowToastRunnable(readingActivity, string));
        }
    }
}
