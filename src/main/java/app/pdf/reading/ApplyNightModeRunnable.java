package app.pdf.reading;

import android.content.Context;

import androidx.viewbinding.ViewBinding;
import android.content.SharedPreferences;

import app.ui.binding.ActivityReadingBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.reading.NightModeCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the stored night-mode flag and the view's current page into pdfLoadTask, then calls its
 * load().
 */
public final class ApplyNightModeRunnable implements Runnable {

    public final NightModeCallback owner;

    public ApplyNightModeRunnable(NightModeCallback owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        // pdfLoadTask and binding must both be set before this runs.
        PDFView.Configurator loadTask = this.owner.listener.activity.pdfLoadTask;
        Intrinsics.checkNotNull(loadTask);
        SharedPreferences sharedPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        // Defaults to false when the preference has never been written.
        loadTask.nightMode = sharedPreferences.getBoolean("key_is_night_mode", false);
        ViewBinding binding = this.owner.listener.activity.binding;
        Intrinsics.checkNotNull(binding);
        PDFView pdfView = ((ActivityReadingBinding) binding).pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding!!.pdfView");
        // The page is read just before load(), so it matches the page on screen at that moment.
        loadTask.defaultPage = pdfView.getCurrentPage();
        loadTask.load();
    }
}
