/*
 * Holds the reading menu sheet's views. There are nine option rows, a header with icon, name, date
 * and size, state icons for favourite, horizontal scroll, night mode and swipe, three dividers and
 * two texts. The constructor copies each argument into the field of the same name, with root1
 * going into root. getRoot hands that outer LinearLayout to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of bottomsheet_read_file, the reading screen's menu sheet
 */
public final class BottomsheetReadFileBinding implements ViewBinding {
    /**
     * Outermost layout, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * All nine option rows are LinearLayouts, so only their constructor order, alphabetical by
     * name, ties each row to its field.
     */
    @NonNull
    public final LinearLayout btnFavourite;

    @NonNull
    public final LinearLayout btnGoToPage;

    @NonNull
    public final LinearLayout btnHorizontalScroll;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final LinearLayout btnNightMode;

    @NonNull
    public final LinearLayout btnPrint;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final LinearLayout btnSplitToPictures;

    @NonNull
    public final LinearLayout btnSwipeEachPage;

    /**
     * Six ImageViews are passed in. itemIvFavourite and ivFavourite are distinct views: the first
     * comes from the eleventh argument and the second from the seventeenth.
     */
    @NonNull
    public final ImageView itemIvFavourite;

    @NonNull
    public final ImageView itemIvIcon;

    @NonNull
    public final RelativeLayout itemParentHeader;

    /**
     * Header texts arrive in the order date, name, size, and swapping two of them still compiles.
     */
    @NonNull
    public final TextView itemTvDate;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final TextView itemTvSize;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivHorizontalScroll;

    @NonNull
    public final ImageView ivNightMode;

    @NonNull
    public final ImageView ivSwipe;

    /**
     * The three dividers are plain Views, in the order line, line2, line3.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    /**
     * The second RelativeLayout, after itemParentHeader. Only position tells the two apart.
     */
    @NonNull
    public final RelativeLayout parentIcon;

    @NonNull
    public final TextView tvContentFavourite;

    /**
     * Filled from the last argument. tvContentFavourite comes just before it and has the same
     * type.
     */
    @NonNull
    public final TextView tvToPicture;

    /**
     * The root and 25 views, in the order of ReadFileSheet.inflateBinding: the rows, then the
     * icons and texts by id. Same-typed views are told apart by position only.
     */
    public BottomsheetReadFileBinding(@NonNull LinearLayout root1,
            @NonNull LinearLayout btnFavourite,
            @NonNull LinearLayout btnGoToPage,
            @NonNull LinearLayout btnHorizontalScroll,
            @NonNull LinearLayout btnInfo,
            @NonNull LinearLayout btnNightMode,
            @NonNull LinearLayout btnPrint,
            @NonNull LinearLayout btnShare,
            @NonNull LinearLayout btnSplitToPictures,
            @NonNull LinearLayout btnSwipeEachPage,
            @NonNull ImageView itemIvFavourite,
            @NonNull ImageView itemIvIcon,
            @NonNull RelativeLayout itemParentHeader,
            @NonNull TextView itemTvDate,
            @NonNull TextView itemTvName,
            @NonNull TextView itemTvSize,
            @NonNull ImageView ivFavourite,
            @NonNull ImageView ivHorizontalScroll,
            @NonNull ImageView ivNightMode,
            @NonNull ImageView ivSwipe,
            @NonNull View line,
            @NonNull View line2,
            @NonNull View line3,
            @NonNull RelativeLayout parentIcon,
            @NonNull TextView tvContentFavourite,
            @NonNull TextView tvToPicture) {
        // Every argument is stored, so each view passed in stays reachable through a field.
        this.root = root1;
        this.btnFavourite = btnFavourite;
        this.btnGoToPage = btnGoToPage;
        this.btnHorizontalScroll = btnHorizontalScroll;
        this.btnInfo = btnInfo;
        this.btnNightMode = btnNightMode;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.btnSplitToPictures = btnSplitToPictures;
        this.btnSwipeEachPage = btnSwipeEachPage;
        this.itemIvFavourite = itemIvFavourite;
        this.itemIvIcon = itemIvIcon;
        this.itemParentHeader = itemParentHeader;
        this.itemTvDate = itemTvDate;
        this.itemTvName = itemTvName;
        this.itemTvSize = itemTvSize;
        this.ivFavourite = ivFavourite;
        this.ivHorizontalScroll = ivHorizontalScroll;
        this.ivNightMode = ivNightMode;
        this.ivSwipe = ivSwipe;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.parentIcon = parentIcon;
        this.tvContentFavourite = tvContentFavourite;
        this.tvToPicture = tvToPicture;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root field, widened to View. Read root directly for LinearLayout methods.
        return root;
    }
}
