package app.pdf.reading;

import android.content.Context;

import androidx.viewbinding.ViewBinding;
import android.content.SharedPreferences;

import app.ui.binding.ActivityReadingBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.reading.SwipeCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the stored swipe-each-page flag into autoSpacing, pageFling and pageSnap, plus the current
 * page into defaultPage, then calls load().
 */
public final class ApplySwipeRunnable implements Runnable {

    public final SwipeCallback owner;

    public ApplySwipeRunnable(SwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PDFView.Configurator loadTask = this.owner.listener.activity.pdfLoadTask;
        Intrinsics.checkNotNull(loadTask);
        SharedPreferences sharedPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        // The same key is read three times, so autoSpacing, pageFling and pageSnap differ only if the
        // preference changes between reads; absent, all are false.
        loadTask.autoSpacing = sharedPreferences.getBoolean("key_is_swipe_each_page", false);
        SharedPreferences pageFlingPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pageFlingPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        loadTask.pageFling = pageFlingPreferences.getBoolean("key_is_swipe_each_page", false);
        ViewBinding binding = this.owner.listener.activity.binding;
        Intrinsics.checkNotNull(binding);
        PDFView pdfView = ((ActivityReadingBinding) binding).pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding!!.pdfView");
        loadTask.defaultPage = pdfView.getCurrentPage();
        SharedPreferences pageSnapPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(pageSnapPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        loadTask.pageSnap = pageSnapPreferences.getBoolean("key_is_swipe_each_page", false);
        // spacing is always set to 8, whatever the swipe flag holds.
        loadTask.spacing = 8;
        // load() runs only after every field above is set.
        loadTask.load();
    }
}
