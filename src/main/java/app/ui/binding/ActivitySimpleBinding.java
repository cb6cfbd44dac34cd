package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Item with an icon and two text views
 */
public final class ActivitySimpleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Fields are final and assigned once. titleText and subtitleText share a type, so passing them
     * in reverse still compiles and swaps the two labels.
     */
    public ActivitySimpleBinding(@NonNull LinearLayout root1,
            @NonNull ImageView icon,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root1;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
