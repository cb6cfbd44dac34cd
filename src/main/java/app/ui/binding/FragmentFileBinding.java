/*
 * Holds the views of a list screen under an outer ConstraintLayout: a RecyclerView for the rows,
 * and a RelativeLayout with a TextView for when there is nothing to list. The constructor stores
 * views already found, and getRoot hands back the ConstraintLayout for use as the screen's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_file, the file list and its empty state
 */
public final class FragmentFileBinding implements ViewBinding {
    /**
     * Outermost layout. getRoot returns this same reference, widened to View.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Both layoutNoFile and rvAllFile are kept, so a caller can switch which one is visible as the
     * list fills or empties.
     */
    @NonNull
    public final RelativeLayout layoutNoFile;

    @NonNull
    public final RecyclerView rvAllFile;

    @NonNull
    public final TextView tvContentNoFile;

    /**
     * Fields are final and set only here. NonNull is a lint hint, so a null argument is not
     * rejected at runtime.
     */
    public FragmentFileBinding(@NonNull ConstraintLayout root1,
            @NonNull RelativeLayout layoutNoFile,
            @NonNull RecyclerView rvAllFile,
            @NonNull TextView tvContentNoFile) {
        this.root = root1;
        this.layoutNoFile = layoutNoFile;
        this.rvAllFile = rvAllFile;
        this.tvContentNoFile = tvContentNoFile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
