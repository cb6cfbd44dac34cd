/*
 * Wraps a layout whose only needed view is its root, so the whole binding is that
 * ConstraintLayout, passed in through the constructor and handed back by getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_loading, of which only the root is bound
 */
public final class DialogLoadingBinding implements ViewBinding {
    /**
     * The only view held. getRoot returns it unchanged, typed as View.
     */
    @NonNull
    public final ConstraintLayout root;

    public DialogLoadingBinding(@NonNull ConstraintLayout root1) {
        this.root = root1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
