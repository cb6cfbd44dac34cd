/*
 * Reloads the open PDF with the user's horizontal-scroll setting. The runnable reaches
 * ReadingActivity through its HorizontalScrollCallback owner and reuses that activity's existing
 * Configurator instead of building a new one. Only two fields are changed, so every other option
 * already set on it is kept.
 */
package app.pdf.reading;

import android.content.Context;

import androidx.viewbinding.ViewBinding;
import android.content.SharedPreferences;

import app.ui.binding.ActivityReadingBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.reading.HorizontalScrollCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the stored horizontal-scroll flag and the view's current page into pdfLoadTask, then
 * calls load().
 */
public final class ApplyHorizontalScrollRunnable implements Runnable {

    public final HorizontalScrollCallback owner;

    public ApplyHorizontalScrollRunnable(HorizontalScrollCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PDFView.Configurator loadTask = this.owner.listener.activity.pdfLoadTask;
        Intrinsics.checkNotNull(loadTask);
        // Reads from the app-wide pdf_reader_db preferences, so a missing key yields false and the
        // document loads with vertical scrolling.
        SharedPreferences sharedPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        loadTask.swipeHorizontal = sharedPreferences.getBoolean("key_is_horizontal_scroll", false);
        ViewBinding binding = this.owner.listener.activity.binding;
        Intrinsics.checkNotNull(binding);
        PDFView pdfView = ((ActivityReadingBinding) binding).pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding!!.pdfView");
        // Without copying the current page, the reload would open at the Configurator's earlier
        // default page rather than where the reader was.
        loadTask.defaultPage = pdfView.getCurrentPage();
        loadTask.load();
    }
}
