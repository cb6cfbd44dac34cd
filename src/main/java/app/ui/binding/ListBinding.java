package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with a recycler view and a text view
 */
public final class ListBinding implements ViewBinding {
    /**
     * Outermost layout. getRoot returns this same reference, widened to View.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * Fields are final and set only here. NonNull is a lint hint, so a null argument is not
     * rejected at runtime.
     */
    public ListBinding(@NonNull ConstraintLayout root1,
            @NonNull RelativeLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
