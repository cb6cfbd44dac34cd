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
    public final ImageView iconFirst;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    /**
     * Declared as plain View, so any view type can fill it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView tvCurrentPage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four ImageView arguments share one type, so their order alone decides which one lands in
     * iconFirst through iconFourth. A swapped call still compiles. The same holds for the two
     * TextViews behind titleText and subtitleText.
     */
    public ActivityReadingBinding(@NonNull RelativeLayout root1,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth,
            @NonNull View divider,
            @NonNull PDFView pdfView,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root1;
        this.iconFirst = iconFirst;
        this.ivBookmark = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.divider = divider;
        this.pdfView = pdfView;
        this.tvCurrentPage = titleText;
        this.tvTitle = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
