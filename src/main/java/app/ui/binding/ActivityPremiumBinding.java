package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Layout with a toolbar
 */
public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final Toolbar toolbarPremium;

    /**
     * Fields are set once here and never change. Two RelativeLayout parameters sit side by side,
     * so swapping them at a call site still compiles.
     */
    public ActivityPremiumBinding(@NonNull LinearLayout root1,
            @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout titleLayout,
            @NonNull Toolbar toolbar) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.toolbarPremium = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
