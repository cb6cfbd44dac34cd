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
                          @NonNull TextView textOne,
                          @NonNull TextView textTwo,
                          @NonNull TextView textThree,
                          @NonNull TextView textFour) {
        this.root = root1;
        this.dlDate = textOne;
        this.dlName = textTwo;
        this.dlPath = textThree;
        this.dlSize = textFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
