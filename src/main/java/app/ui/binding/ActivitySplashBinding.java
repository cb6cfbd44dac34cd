/*
 * Keeps the splash screen's outer RelativeLayout and its label TextView in final fields set once
 * by the constructor. getRoot returns the outer layout to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_splash, a logo and two text views
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Filled from the last constructor argument.
     */
    @NonNull
    public final TextView tvLabel;

    /**
     * tvAppName and tvLabel are both TextViews, so their position alone decides which one the
     * tvLabel field refers to.
     */
    public ActivitySplashBinding(@NonNull RelativeLayout root1,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvAppName,
            @NonNull TextView tvLabel) {
        this.root = root1;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same RelativeLayout as root, widened to View.
        return root;
    }

}
