/*
 * Holds the views of a file's action sheet: delete, favourite, info, rename and share rows, header
 * texts for name, date and size, two favourite icons, a divider and a favourite text. The
 * constructor takes every view in a fixed order and fills the public final fields from them.
 * getRoot hands the outer RelativeLayout to ViewBinding callers.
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
 * Views of bottomsheet_all_file, the action sheet of a file in the full list
 */
public final class BottomsheetAllFileBinding implements ViewBinding {
    /**
     * Outermost layout, returned unchanged by getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * The five action rows share one type and follow the constructor order: delete, favourite,
     * info, rename, share.
     */
    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final LinearLayout btnFavourite;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final LinearLayout btnRename;

    @NonNull
    public final LinearLayout btnShare;

    /**
     * Kept apart from ivFavourite. This field comes from the seventh constructor argument and
     * ivFavourite from the thirteenth.
     */
    @NonNull
    public final ImageView itemIvFavourite;

    /**
     * The three header texts arrive in the order date, name, size, which is also the order of
     * these fields.
     */
    @NonNull
    public final TextView itemTvDate;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final TextView itemTvSize;

    @NonNull
    public final ImageView ivFavourite;

    /**
     * Declared as plain View, so any view type can fill it.
     */
    @NonNull
    public final View line;

    /**
     * Filled from the seventeenth and last argument.
     */
    @NonNull
    public final TextView tvContentFavourite;

    /**
     * Seventeen views arrive in a fixed order. Within each type there are six LinearLayouts, four
     * TextViews, three ImageViews and three RelativeLayouts, and only position ties an argument to
     * a field. A reordered call still compiles, so keep call sites in step with this list.
     */
    public BottomsheetAllFileBinding(@NonNull RelativeLayout root1,
            @NonNull LinearLayout btnDelete,
            @NonNull LinearLayout btnFavourite,
            @NonNull LinearLayout btnInfo,
            @NonNull LinearLayout btnRename,
            @NonNull LinearLayout btnShare,
            @NonNull ImageView itemIvFavourite,
            @NonNull ImageView itemIvIcon,
            @NonNull RelativeLayout itemParent,
            @NonNull TextView itemTvDate,
            @NonNull TextView itemTvName,
            @NonNull TextView itemTvSize,
            @NonNull ImageView ivFavourite,
            @NonNull LinearLayout layoutName,
            @NonNull View line,
            @NonNull RelativeLayout parentIcon,
            @NonNull TextView tvContentFavourite) {
        // root1 is stored under the name root, and every other stored argument keeps its field's
        // name.
        this.root = root1;
        this.btnDelete = btnDelete;
        this.btnFavourite = btnFavourite;
        this.btnInfo = btnInfo;
        this.btnRename = btnRename;
        this.btnShare = btnShare;
        this.itemIvFavourite = itemIvFavourite;
        this.itemTvDate = itemTvDate;
        this.itemTvName = itemTvName;
        this.itemTvSize = itemTvSize;
        this.ivFavourite = ivFavourite;
        this.line = line;
        this.tvContentFavourite = tvContentFavourite;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root field, widened to View.
        return root;
    }

}
