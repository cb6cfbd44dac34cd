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
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView textView;

    /**
     * contentLayout and footerLayout share a type, so only their order keeps them apart, and a
     * swapped call still compiles. All fields are final and set once.
     */
    public DialogAskUserSimpleBinding(@NonNull ConstraintLayout root1,
            @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView textView) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
