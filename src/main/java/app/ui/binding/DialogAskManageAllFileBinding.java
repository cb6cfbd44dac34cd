package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with text views
 */
public final class DialogAskManageAllFileBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView textView;

    /**
     * textView and subtitleView are both TextViews. The textView field takes the third argument,
     * so their order matters at call sites.
     */
    public DialogAskManageAllFileBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView textView,
            @NonNull TextView subtitleView) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
