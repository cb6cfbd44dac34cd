package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding with view pager, toolbar, bottom navigation and shimmer layout
 */
public final class MainBinding implements ViewBinding {
    /**
     * Outermost view of this binding. getRoot hands back this same reference, so it is the view to
     * attach or set as content.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Every field is final and set only here, so a binding never points at a different view later.
     * NonNull is a lint hint only, and a null argument is not rejected at runtime.
     */
    public MainBinding(@NonNull ConstraintLayout root1,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull RelativeLayout contentLayout,
            @NonNull Button footerText,
            @NonNull ImageView footerImage,
            @NonNull TextView footerTop,
            @NonNull TextView footerBottom,
            @NonNull RatingBar footerRating,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull View divider,
            @NonNull Toolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.root = root1;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The return type is widened to View, so code that needs ConstraintLayout methods should read
     * root directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
