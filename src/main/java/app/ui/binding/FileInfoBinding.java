package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with rows, icons and text views
 */
public final class FileInfoBinding implements ViewBinding {
    /**
     * Outermost layout, returned unchanged by getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView imageTwo;

    /**
     * Declared as plain View, so any view type can fill it.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textFour;

    /**
     * Sixteen views arrive in a fixed order. Within each type there are five LinearLayouts, four
     * TextViews, three ImageViews and three RelativeLayouts, and only position ties an argument to
     * a field. A reordered call still compiles, so call sites must follow this list exactly.
     */
    public FileInfoBinding(@NonNull RelativeLayout root1,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTitle,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull ImageView imageTwo,
            @NonNull LinearLayout imageLayout,
            @NonNull View separator,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView textFour) {
        this.root = root1;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.imageOne = imageOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.imageTwo = imageTwo;
        this.separator = separator;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
