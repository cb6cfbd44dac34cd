/*
 * Holds the reading screen's views: a PDFView for the document, back, bookmark, bookmark-list and
 * menu icons, a divider, and current-page and title texts. The constructor receives each view in a
 * fixed order and stores it once in a public final field. getRoot gives the outer RelativeLayout
 * to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * PDF view with icons and text views
 */
public final class ActivityReadingBinding implements ViewBinding {
    /**
     * getRoot returns this reference unchanged.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView ivListBookmark;

    @NonNull
    public final ImageView ivMenu;

    /**
     * Declared as plain View, so any view type can fill it.
     */
    @NonNull
    public final View line;

    /**
     * Typed as the viewer library's PDFView, so its loading and paging methods can be called
     * without a cast.
     */
    @NonNull
    public final PDFView pdfView;

    /**
     * Filled from the first of the two TextView arguments. tvTitle comes from the second.
     */
    @NonNull
    public final TextView tvCurrentPage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four ImageView arguments share one type, so their order alone decides which one lands in
     * ivBack, ivBookmark, ivListBookmark and ivMenu. A swapped call still compiles. The same holds
     * for the two TextViews behind tvCurrentPage and tvTitle.
     */
    public ActivityReadingBinding(@NonNull RelativeLayout root1,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBookmark,
            @NonNull ImageView ivListBookmark,
            @NonNull ImageView ivMenu,
            @NonNull View line,
            @NonNull PDFView pdfView,
            @NonNull RelativeLayout tb,
            @NonNull TextView tvCurrentPage,
            @NonNull TextView tvTitle) {
        this.root = root1;
        this.ivBack = ivBack;
        this.ivBookmark = ivBookmark;
        this.ivListBookmark = ivListBookmark;
        this.ivMenu = ivMenu;
        this.line = line;
        this.pdfView = pdfView;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root widened to View. Read root directly for RelativeLayout methods.
        return root;
    }
}
