/*
 * Shows one PDF document in a PDFView and keeps a page counter and bookmark tint in step with it.
 * initViews picks a source: a MediaStore id in the extras loads the record's file path. Otherwise
 * the intent's data uri is loaded, and its path is looked up to fetch a record and title in the
 * background. The configured loader is kept in pdfLoadTask so that onError can reload it with a
 * password from a dialog. Page changes and load completion both rewrite the counter and, when a
 * record exists, ask the view model whether the current page is bookmarked. initData wires the
 * back icon, and the menu icon hands off to MenuClickListener.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.media.util.MediaFileUtilsKt;
import app.model.RecentDocument;
import app.pdf.reading.DebugTapListener;
import app.pdf.reading.FileInfoCoroutine;
import app.pdf.reading.ReadingViewModel;
import app.pdf.reading.ShowToastRunnable;
import app.prefs.PrefsKt;
import app.ui.binding.ActivityReadingBinding;
import app.ui.dialog.PasswordDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.mx.lanlelin.tool.pdfreader.R;

import app.util.ViewUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReadingActivity extends BaseActivity implements OnLoadCompleteListener, OnErrorListener, OnPageChangeListener, OnDrawListener {
    public static final int DEFAULT_COLOR_INDEX = 0;
    /**
     * -1 means no id came in the extras; any other value is turned into a MediaStore
     * external-files content uri in initViews.
     */
    public long fileId = -1;
    /**
     * Set from the extras id or, failing that, the intent data; MenuClickListener refuses to open
     * the sheet while it is null, and the title fallback reads its last segment.
     */
    public Uri fileUri;
    /**
     * May stay null: it is filled from the extras or by InitViewsTitleUpdater. Bookmark tinting is
     * skipped while it is null, and the menu sheet and favourite event receive it as it is.
     */
    public RecentDocument fileInfo;
    /**
     * Empty unless the extras give a name, the record's file name is found, or the uri's last
     * segment is used.
     */
    public String title = "";
    /**
     * Becomes true only in onError on the password message and is then passed to the menu sheet;
     * nothing in this class sets it back to false.
     */
    public boolean passwordRequired;
    /**
     * Null until the password dialog returns a value. The dialog stores it and reloads the
     * document with it; it is read each time a load is configured.
     */
    public String password;
    /**
     * Holds the configurator for the latest load. It is assigned before load() so that a password
     * error arriving afterwards finds it and can reload with the same settings.
     */
    public PDFView.Configurator pdfLoadTask;

    /**
     * Goes through runOnUiThread, so it may be called from any thread.
     */
    public static final void showToast(ReadingActivity activity, String message) {
        activity.runOnUiThread(new ShowToastRunnable(activity, message));
    }

    @Override
    public ViewBinding createBinding() {
        // Binds the layout by hand and reports the first view missing from it
        View root = getLayoutInflater().inflate(R.layout.activity_reading, null, false);
        // missingId is set to each id just before its lookup, so when a lookup returns null and
        // the nesting falls through, it names that view; for example, if iv_menu is absent, the
        // exception reports iv_menu's resource name.
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) root.findViewById(R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_bookmark;
            ImageView ivBookmark = (ImageView) root.findViewById(R.id.iv_bookmark);
            if (ivBookmark != null) {
                missingId = R.id.iv_list_bookmark;
                ImageView ivListBookmark = (ImageView) root.findViewById(R.id.iv_list_bookmark);
                if (ivListBookmark != null) {
                    missingId = R.id.iv_menu;
                    ImageView ivMenu = (ImageView) root.findViewById(R.id.iv_menu);
                    if (ivMenu != null) {
                        missingId = R.id.line;
                        View line = root.findViewById(R.id.line);
                        if (line != null) {
                            missingId = R.id.pdfView;
                            PDFView pdfView = (PDFView) root.findViewById(R.id.pdfView);
                            if (pdfView != null) {
                                missingId = R.id.tb;
                                RelativeLayout tb = (RelativeLayout) root.findViewById(R.id.tb);
                                if (tb != null) {
                                    missingId = R.id.tv_current_page;
                                    TextView tvCurrentPage = (TextView) root.findViewById(R.id.tv_current_page);
                                    if (tvCurrentPage != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Only reached when all nine child views exist; the
                                            // root is cast to RelativeLayout, so a different root
                                            // type in the layout fails with a cast error.
                                            return new ActivityReadingBinding((RelativeLayout) root, ivBack, ivBookmark,
                                                    ivListBookmark, ivMenu, line, pdfView, tb, tvCurrentPage, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Class<ReadingViewModel> getViewModelClass() {
        return ReadingViewModel.class;
    }

    @Override
    public void initViews() {
        // Shared by both loading paths below so either source fits pages the same way.
        FitPolicy fitPolicy = FitPolicy.BOTH;
        Bundle bundle = getIntent().getExtras();
        // Only set on the uri path; it stays null when the path lookup returns nothing or throws.
        String filePath = null;
        if (bundle != null) {
            this.fileId = bundle.getLong("ext_id", -1);
            this.title = bundle.getString("ext_name", "");
            this.fileInfo = bundle.getParcelable("ext_file_info");
            // An id of -1, also the default when the key is absent, skips this path and leaves
            // fileUri null so the uri path below runs.
            if (this.fileId != -1) {
                // The uri is built from the id; for example, id 42 gives the external files uri
                // with 42 appended. The document itself, however, is read from the record's file
                // path, not from this uri.
                this.fileUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), this.fileId);
                Log.e(this.tag, "bundle " + "->uri =" + this.fileUri + ", path=" + this.fileInfo.filePath);
                if (this.fileUri != null) {
                    String path = this.fileInfo.filePath;
                    Log.e(this.tag, "getPDFFromPath: " + path);
                    PDFView pdfView = ((ActivityReadingBinding) this.binding).pdfView;
                    PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(new File(path)));
                    // This activity receives load, error, page-change and draw events, which drive
                    // the counter, the bookmark tint and the password dialog.
                    configurator.onLoadCompleteListener = this;
                    configurator.onErrorListener = this;
                    configurator.onPageChangeListener = this;
                    // The swipe preference is applied to autoSpacing, pageFling and pageSnap alike.
                    configurator.autoSpacing = PrefsKt.isSwipeEachPage();
                    configurator.onDrawListener = this;
                    // Night mode and horizontal scrolling are read from preferences each time a
                    // load is configured.
                    configurator.nightMode = PrefsKt.isNightMode();
                    configurator.enableSwipe = true;
                    configurator.pageFling = PrefsKt.isSwipeEachPage();
                    configurator.swipeHorizontal = PrefsKt.isHorizontalScroll();
                    configurator.pageSnap = PrefsKt.isSwipeEachPage();
                    configurator.spacing = 8;
                    // Null on the first load; onError's dialog later sets it on the stored
                    // configurator and on the field before reloading.
                    configurator.password = this.password;
                    configurator.onTapListener = DebugTapListener.INSTANCE;
                    configurator.annotationRendering = true;
                    configurator.pageFitPolicy = fitPolicy;
                    configurator.fitEachPage = true;
                    configurator.antialiasing = true;
                    this.pdfLoadTask = configurator;
                    configurator.load();
                } else {
                    Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            }

            // The title comes from the extras name whenever extras exist, even without a usable
            // id; the uri path may overwrite it below.
            TextView tvTitle = ((ActivityReadingBinding) this.binding).tvTitle;
            tvTitle.setText(this.title);
            tvTitle.setSelected(true);
        }

        // Runs when there were no extras or no usable id, falling back to the uri the activity was
        // started with.
        if (this.fileUri == null) {
            this.fileUri = this.getIntent().getData();
            Log.e(this.tag, "null " + "->uri =" + this.fileUri);
            Uri uri;
            if ((uri = this.fileUri) != null) {
                Log.e(this.tag, "getPDFFromUri: " + uri);
                PDFView pdfView = ((ActivityReadingBinding) this.binding).pdfView;

                // Same settings as the file path branch, but the PDF is read through the content
                // uri.
                PDFView.Configurator configurator = pdfView.new Configurator(new UriSource(uri));
                configurator.onLoadCompleteListener = this;
                configurator.onErrorListener = this;
                configurator.onPageChangeListener = this;
                configurator.autoSpacing = PrefsKt.isSwipeEachPage();
                configurator.onDrawListener = this;
                configurator.nightMode = PrefsKt.isNightMode();
                configurator.enableSwipe = true;
                configurator.pageFling = PrefsKt.isSwipeEachPage();
                configurator.swipeHorizontal = PrefsKt.isHorizontalScroll();
                configurator.pageSnap = PrefsKt.isSwipeEachPage();
                configurator.spacing = 8;
                configurator.password = this.password;
                configurator.onTapListener = DebugTapListener.INSTANCE;
                configurator.annotationRendering = true;
                configurator.pageFitPolicy = fitPolicy;
                configurator.fitEachPage = true;
                configurator.antialiasing = true;
                this.pdfLoadTask = configurator;
                configurator.load();
                try {
                    // The path lookup comes after load() has been started, so the document loads
                    // whether or not a path is found.
                    filePath = MediaFileUtilsKt.getPath(this, this.fileUri);
                } catch (Exception e) {
                    // no readable path: the title falls back to the uri below
                }

                // With a path, the view model fetches the document record in the background;
                // InitViewsTitleUpdater then stores the record and sets the title.
                if (filePath != null) {
                    ReadingViewModel viewModel = (ReadingViewModel) this.viewModel;
                    ViewUtils.launch(viewModel, null, null, new FileInfoCoroutine(viewModel, this.fileUri.toString(), filePath, new ReadingActivity.InitViewsTitleUpdater(this), null), 3, null);
                } else {
                    // Both bookmark icons are hidden whenever no path, and so no record lookup, is
                    // available.
                    this.hideBookmarkIcons();
                    String uriString = this.fileUri.toString();
                    // Keeps the text after the last slash, e.g. a uri ending in /files/42 gives
                    // 42; with no slash, lastIndexOf is -1, so the start index is 0 and the whole
                    // string is kept.
                    uriString = uriString.substring(uriString.lastIndexOf("/") + 1, uriString.length());
                    title = uriString;
                    TextView tvTitle = ((ActivityReadingBinding) this.binding).tvTitle;
                    tvTitle.setText(title);
                    tvTitle.setSelected(true);
                }
            } else {
                // With no extras id and no intent data, nothing is loaded and only an error toast
                // is shown.
                this.hideBookmarkIcons();
                Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Hides the bookmark and bookmark-list icons. initData calls it unconditionally, and the uri
     * path calls it again when no file path, no uri or no record is found.
     */
    public final void hideBookmarkIcons() {
        ViewUtils.hide(((ActivityReadingBinding) this.binding).ivBookmark);
        ViewUtils.hide(((ActivityReadingBinding) this.binding).ivListBookmark);
    }

    @Override
    public void initData() {
        // Both bookmark icons are hidden on setup whichever source the document comes from.
        hideBookmarkIcons();
        ((ActivityReadingBinding) this.binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back icon behaves like the system back action.
                ReadingActivity.this.onBackPressed();
            }
        });

        ((ActivityReadingBinding) this.binding).ivMenu.setOnClickListener(new MenuClickListener(this));
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page argument is not used; the view's zero-based current page is read instead, so
        // index 0 of 12 pages shows as "1/12".
        final int currentPage = ((ActivityReadingBinding) this.binding).pdfView.getCurrentPage();
        // The text change is posted with runOnUiThread so it runs on the UI thread whichever
        // thread the viewer reports from.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((ActivityReadingBinding) ReadingActivity.this.binding).tvCurrentPage.setText(currentPage + 1 + "/" + pageCount);
            }
        });
        // The view model reports whether the current page is bookmarked, and the icon is tinted
        // color_1 when it is and color_4 when not; with no record the lookup is skipped and the
        // tint keeps its last colour.
        if (this.fileInfo != null) {
            ((ReadingViewModel) this.viewModel).changeBookmarkStateByPage(this.fileInfo, currentPage, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isBookmarked) {
                    ((ActivityReadingBinding) ReadingActivity.this.binding).ivBookmark.setColorFilter(ContextCompat.getColor(ReadingActivity.this, isBookmarked ? R.color.color_1 : R.color.color_4));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Same counter and bookmark update as onPageChanged, but only the page count is passed in.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void loadComplete(int pageCount) {
        final int currentPage = ((ActivityReadingBinding) this.binding).pdfView.getCurrentPage();
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((ActivityReadingBinding) ReadingActivity.this.binding).tvCurrentPage.setText(currentPage + 1 + "/" + pageCount);
            }
        });
        if (this.fileInfo != null) {
            ((ReadingViewModel) this.viewModel).changeBookmarkStateByPage(this.fileInfo, currentPage, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isBookmarked) {
                    ((ActivityReadingBinding) ReadingActivity.this.binding).ivBookmark.setColorFilter(ContextCompat.getColor(ReadingActivity.this, isBookmarked ? R.color.color_1 : R.color.color_4));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onError(Throwable caught) {
        // Only this exact message opens the password dialog; any other error leaves the screen
        // unchanged and shows no message.
        if ("Password required or incorrect password.".equals(caught.getMessage())) {
            // Set before the dialog is shown, so a later menu sheet is told the document needs a
            // password.
            this.passwordRequired = true;
            new PasswordDialog(this, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    // The password goes to both the field and the stored configurator, whose other
                    // settings are kept, and the same load is repeated. Another failure with this
                    // message comes back here and shows the dialog again.
                    ReadingActivity.this.password = it;
                    pdfLoadTask.password = it;
                    pdfLoadTask.load();
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The second callback closes the activity instead of reloading.
                    ReadingActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }).show();
        }

    }

    /**
     * Adds nothing to rendered pages, even though this activity is registered as the draw
     * listener.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }

    /**
     * Receives the record fetched in the background on the uri path. A null record makes the title
     * fall back to the uri's last segment and hides the bookmark icons; otherwise the record's
     * file name is used. Either way the title view is updated.
     */
    static final class InitViewsTitleUpdater extends Lambda<Unit> implements Function1<RecentDocument, Unit> {
        private final ReadingActivity activity;

        @Override
        public Unit invoke(RecentDocument info) {
            // Stored even when null, so a record that came in earlier through the extras is
            // replaced.
            this.activity.fileInfo = info;
            if (this.activity.fileInfo == null) {
                this.activity.hideBookmarkIcons();
                String uriString = this.activity.fileUri.toString();
                uriString = uriString.substring(uriString.lastIndexOf("/") + 1, uriString.length());
                this.activity.title = uriString;
            } else {
                this.activity.title = this.activity.fileInfo.fileName;
            }

            TextView tvTitle = ((ActivityReadingBinding) this.activity.binding).tvTitle;
            tvTitle.setText(this.activity.title);
            tvTitle.setSelected(true);
            return Unit.INSTANCE;
        }

        InitViewsTitleUpdater(ReadingActivity activity) {
            super(1);
            this.activity = activity;
        }
    }
}
