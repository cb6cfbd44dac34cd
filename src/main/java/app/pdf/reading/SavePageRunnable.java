/*
 * Saves the page currently shown in the reading screen's PDFView through ReadingViewModel. The
 * source is chosen from ReadingActivity: when fileInfo is set, the document's file path is used
 * with SavePageFromPathTask; otherwise the activity's fileUri is used with SavePageFromUriTask.
 * Either way, the result message comes back to a SavePageCallback, which shows it as a toast.
 */
package app.pdf.reading;

import android.net.Uri;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.model.RecentDocument;
import app.ui.binding.ActivityReadingBinding;
import app.util.ViewUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SavePageRunnable implements Runnable {

    public final com.mx.lanlelin.tool.pdfreader.screen.reading.SavePageCallback owner;

    public SavePageRunnable(com.mx.lanlelin.tool.pdfreader.screen.reading.SavePageCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // fileInfo takes priority over fileUri; if both are null, checkNotNull(uri) in the second
        // branch throws.
        if (this.owner.parent.activity.fileInfo != null) {
            BaseViewModel viewModel = this.owner.parent.activity.viewModel;
            Intrinsics.checkNotNull(viewModel);
            ReadingViewModel readingViewModel = (ReadingViewModel) viewModel;
            ReadingActivity activity = this.owner.parent.activity;
            RecentDocument info = this.owner.parent.activity.fileInfo;
            Intrinsics.checkNotNull(info);
            String path = info.filePath;
            ViewBinding binding = this.owner.parent.activity.binding;
            Intrinsics.checkNotNull(binding);
            PDFView pdfView = ((ActivityReadingBinding) binding).pdfView;
            Intrinsics.checkNotNullExpressionValue(pdfView, "binding!!.pdfView");
            // The page is read on the calling thread before the task is launched, so the saved
            // number is the one on screen when run() starts.
            int currentPage = pdfView.getCurrentPage();
            // Variant 0 marks the path-based callback; both variants behave the same in
            // SavePageCallback.
            SavePageCallback callback = new SavePageCallback(0, this);
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(callback, "onNext");
            // Logged at error level under the view model's tag, with the zero-based page index
            // returned by getCurrentPage.
            Log.e(readingViewModel.tag, "savePage: " + currentPage);
            ViewUtils.launch(readingViewModel, null, null, new SavePageFromPathTask(readingViewModel, path, activity, currentPage, callback, null), 3, null);
            // Returning here keeps the URI branch below from also running for the same save.
            return;
        }
        BaseViewModel viewModel = this.owner.parent.activity.viewModel;
        Intrinsics.checkNotNull(viewModel);
        ReadingViewModel readingViewModel = (ReadingViewModel) viewModel;
        ReadingActivity activity = this.owner.parent.activity;
        Uri uri = this.owner.parent.activity.fileUri;
        Intrinsics.checkNotNull(uri);
        ViewBinding binding = this.owner.parent.activity.binding;
        Intrinsics.checkNotNull(binding);
        PDFView pdfView = ((ActivityReadingBinding) binding).pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding!!.pdfView");
        int currentPage = pdfView.getCurrentPage();
        SavePageCallback callback = new SavePageCallback(1, this);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(callback, "onNext");
        Log.e(readingViewModel.tag, "savePage: " + currentPage);
        ViewUtils.launch(readingViewModel, null, null, new SavePageFromUriTask(readingViewModel, activity, uri, currentPage, callback, null), 3, null);
    }
}
