/*
 * Keeps the premium screen's outer LinearLayout, continue layout and toolbar in final fields that
 * the constructor sets. getRoot returns the outer layout to ViewBinding callers.
 */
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

    /**
     * A RelativeLayout rather than a Button, so click handling is set on the layout itself.
     */
    @NonNull
    public final RelativeLayout btnContinue;

    /**
     * The AppCompat Toolbar, which setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbarPremium;

    /**
     * Fields are set once here and never change. Two RelativeLayout parameters sit side by side,
     * so swapping them at a call site still compiles.
     */
    public ActivityPremiumBinding(@NonNull LinearLayout root1,
            @NonNull RelativeLayout btnContinue,
            @NonNull RelativeLayout layoutButton,
            @NonNull Toolbar toolbarPremium) {
        this.root = root1;
        this.btnContinue = btnContinue;
        this.toolbarPremium = toolbarPremium;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
