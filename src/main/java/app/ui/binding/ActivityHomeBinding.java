/*
 * Holds direct references to the home screen's views, so screen code reads them as fields instead
 * of looking them up by id. These are the outer ConstraintLayout, bottom navigation, banner
 * container, shimmer layout, divider, toolbar and view pager. The constructor receives every view
 * in a fixed order and fills the public final fields from them, and getRoot satisfies ViewBinding
 * by returning the outer layout.
 */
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
 * Views of activity_home, with view pager, toolbar, bottom navigation and shimmer layout
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Outermost view of this binding. getRoot hands back this same reference, so it is the view to
     * attach or set as content.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView btnvHome;

    @NonNull
    public final RelativeLayout layoutBanner;

    @NonNull
    public final ShimmerFrameLayout smallShimmer;

    /**
     * Declared as plain View, so any view type can fill it and only View methods can be called
     * without a cast.
     */
    @NonNull
    public final View split;

    /**
     * This is the AppCompat Toolbar, so it can be passed to an AppCompatActivity's
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar tbHome;

    /**
     * The androidx ViewPager takes a PagerAdapter, not the RecyclerView adapter that ViewPager2
     * uses.
     */
    @NonNull
    public final ViewPager vpHome;

    /**
     * Every field is final and set only here, so a binding never points at a different view later.
     * NonNull is a lint hint only, and a null argument is not rejected at runtime.
     */
    public ActivityHomeBinding(@NonNull ConstraintLayout root1,
            @NonNull BottomNavigationView btnvHome,
            @NonNull RelativeLayout layoutBanner,
            @NonNull Button mActionButton,
            @NonNull ImageView mAppIcon,
            @NonNull TextView mAppTitle,
            @NonNull TextView mDescription,
            @NonNull RatingBar mRatingBar,
            @NonNull ShimmerFrameLayout smallShimmer,
            @NonNull View split,
            @NonNull Toolbar tbHome,
            @NonNull ViewPager vpHome) {
        this.root = root1;
        this.btnvHome = btnvHome;
        this.layoutBanner = layoutBanner;
        this.smallShimmer = smallShimmer;
        this.split = split;
        this.tbHome = tbHome;
        this.vpHome = vpHome;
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
