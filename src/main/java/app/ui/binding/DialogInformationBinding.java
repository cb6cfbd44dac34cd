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
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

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
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
