/*
 * Holds the views of one row of a RecyclerView list as typed final fields, so an adapter can fill
 * a row without looking views up each time it binds one. The constructor takes the row's views and
 * keeps the root, two ImageViews, a RelativeLayout and three TextViews as fields. getRoot returns
 * the outer LinearLayout, which becomes the row's item view.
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
 * Views of item_file_2, a row of the file list
 */
public final class ItemFile2Binding implements ViewBinding {
    /**
     * Outermost layout, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The favourite and menu icons are separate ImageViews, so each can be given its own image and
     * listener.
     */
    @NonNull
    public final ImageView itemIvFavourite;

    @NonNull
    public final ImageView itemIvMenu;

    @NonNull
    public final RelativeLayout itemParent;

    /**
     * Three TextViews kept apart, so date, name and size can each be set on its own from the row's
     * data.
     */
    @NonNull
    public final TextView itemTvDate;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final TextView itemTvSize;

    /**
     * Nine views arrive in a fixed order: three ImageViews, three TextViews and two
     * RelativeLayouts besides the root. Within each type only position ties an argument to a
     * field, so a reordered call still compiles. Keep call sites in step with this list.
     */
    public ItemFile2Binding(@NonNull LinearLayout root1,
            @NonNull ImageView itemIvFavourite,
            @NonNull ImageView itemIvIcon,
            @NonNull ImageView itemIvMenu,
            @NonNull RelativeLayout itemParent,
            @NonNull TextView itemTvDate,
            @NonNull TextView itemTvName,
            @NonNull TextView itemTvSize,
            @NonNull RelativeLayout parentIcon) {
        this.root = root1;
        this.itemIvFavourite = itemIvFavourite;
        this.itemIvMenu = itemIvMenu;
        this.itemParent = itemParent;
        this.itemTvDate = itemTvDate;
        this.itemTvName = itemTvName;
        this.itemTvSize = itemTvSize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
