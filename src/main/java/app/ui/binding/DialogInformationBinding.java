/*
 * Holds a LinearLayout and four TextViews of an information dialog as typed final fields, filled
 * by the constructor from views the caller has already found. getRoot returns the LinearLayout,
 * the view that ViewBinding users attach or show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with four text views
 */
public final class DialogInformationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The four TextViews are declared in the same order as the constructor's arguments, from
     * dlDate first to dlSize last.
     */
    @NonNull
    public final TextView dlDate;

    @NonNull
    public final TextView dlName;

    @NonNull
    public final TextView dlPath;

    @NonNull
    public final TextView dlSize;

    /**
     * Four TextView arguments follow the root, with nothing but order to tell them apart. A call
     * that reorders them still compiles and shows each value in the wrong slot.
     */
    public DialogInformationBinding(@NonNull LinearLayout root1,
                          @NonNull TextView dlDate,
                          @NonNull TextView dlName,
                          @NonNull TextView dlPath,
                          @NonNull TextView dlSize) {
        this.root = root1;
        this.dlDate = dlDate;
        this.dlName = dlName;
        this.dlPath = dlPath;
        this.dlSize = dlSize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
