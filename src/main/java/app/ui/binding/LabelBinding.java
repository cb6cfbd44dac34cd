package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with an image and text views
 */
public final class LabelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView label;

    /**
     * title and label are both TextViews, so their position alone decides which one the label
     * field refers to.
     */
    public LabelBinding(@NonNull RelativeLayout root1,
            @NonNull ImageView imageView,
            @NonNull TextView title,
            @NonNull TextView label) {
        this.root = root1;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
