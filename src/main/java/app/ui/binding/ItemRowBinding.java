package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row with icons and title, subtitle and detail text
 */
public final class ItemRowBinding implements ViewBinding {
    /**
     * Outermost layout, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Nine views arrive in a fixed order: three ImageViews, three TextViews and two
     * RelativeLayouts besides the root. Within each type only position ties an argument to a
     * field, so a reordered call still compiles. Keep call sites in step with this list.
     */
    public ItemRowBinding(@NonNull LinearLayout root1,
            @NonNull ImageView iconOne,
            @NonNull ImageView contentLayout,
            @NonNull ImageView iconTwo,
            @NonNull RelativeLayout contentTitle,
            @NonNull TextView detailText,
            @NonNull TextView titleText,
            @NonNull TextView subTitleText,
            @NonNull RelativeLayout indicationLayout) {
        this.root = root1;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.contentLayout = contentTitle;
        this.titleText = detailText;
        this.subtitleText = titleText;
        this.detailText = subTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
