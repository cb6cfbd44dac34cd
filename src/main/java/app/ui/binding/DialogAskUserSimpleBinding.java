/*
 * Holds four views of a dialog layout as typed fields: an outer ConstraintLayout, two
 * RelativeLayouts and a TextView. Nothing is looked up here. The caller finds the views and passes
 * them to the constructor, and getRoot returns the ConstraintLayout as ViewBinding requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with two nested layouts and a text view
 */
public final class DialogAskUserSimpleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout btnNo;

    @NonNull
    public final RelativeLayout btnYes;

    @NonNull
    public final TextView content;

    /**
     * btnNo and btnYes share a type, so only their order keeps them apart, and a swapped call
     * still compiles. All fields are final and set once.
     */
    public DialogAskUserSimpleBinding(@NonNull ConstraintLayout root1,
            @NonNull RelativeLayout btnNo,
            @NonNull RelativeLayout btnYes,
            @NonNull TextView content) {
        this.root = root1;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Widened to View, so callers that need ConstraintLayout methods read the root field
        // instead.
        return root;
    }
}
