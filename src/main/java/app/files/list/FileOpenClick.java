/*
 * Opens a document in ReadingActivity once an ad is dismissed. The fragment and document are
 * captured at construction. onDismissed first launches AddRecentCoroutine on the fragment's home
 * view model, then starts the reading screen with the document passed in the intent extras.
 */
package app.files.list;

import android.content.Intent;
import android.os.Bundle;

import app.home.viewmodel.AddRecentCoroutine;
import app.home.viewmodel.HomeViewModel;
import app.model.RecentDocument;
import app.ads.InterstitialAdManager.OnAdDismissedListener;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FileOpenClick implements OnAdDismissedListener {

    public final FileListFragment fragment;
    public final RecentDocument fileInfo;

    public FileOpenClick(FileListFragment fragment, RecentDocument fileInfo) {
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public void onDismissed() {

        HomeViewModel homeViewModel = fragment.getHomeViewModel();
        RecentDocument info = this.fileInfo;
        Objects.requireNonNull(homeViewModel);
        Intrinsics.checkNotNullParameter(info, "fileInfo");
        // The recent-list coroutine is started before the activity, and the activity start does
        // not wait on it.
        ViewUtils.launch(homeViewModel, null, null, new AddRecentCoroutine(homeViewModel, info, null), 3, null);
        // requireContext() throws if the fragment is no longer attached when the dismissal
        // arrives.
        Intent intent = new Intent(fragment.requireContext(), ReadingActivity.class);
        Bundle bundle = new Bundle();
        // "ext_id" carries the media store id; the full document also goes in as a
        // Parcelable.
        bundle.putLong("ext_id", this.fileInfo.idMediaStore);
        bundle.putString("ext_name", this.fileInfo.fileName);
        // The whole document travels as a Parcelable under ext_file_info, next to the separate id
        // and name extras.
        bundle.putParcelable("ext_file_info", this.fileInfo);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
