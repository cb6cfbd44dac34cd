package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding only its root layout
 */
public final class RootBinding implements ViewBinding {
    /**
     * The only view held. getRoot returns it unchanged, typed as View.
     */
    @NonNull
    public final ConstraintLayout root;

    public RootBinding(@NonNull ConstraintLayout root1) {
        this.root = root1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
