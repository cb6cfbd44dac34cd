/*
 * Keeps references to views of a dialog layout as typed final fields, so callers can use them
 * without looking each one up again. The constructor receives views that were already found, and
 * getRoot satisfies ViewBinding by returning the outer RelativeLayout that is to be shown.
 */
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
    public final RelativeLayout btnEnable;

    @NonNull
    public final TextView content;

    /**
     * content and title are both TextViews. The content field takes the third argument, so their
     * order matters at call sites.
     */
    public DialogAskManageAllFileBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout btnEnable,
            @NonNull TextView content,
            @NonNull TextView title) {
        this.root = root1;
        this.btnEnable = btnEnable;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as the root field, so either can be used; this one is widened to
        // View.
        return root;
    }

}
