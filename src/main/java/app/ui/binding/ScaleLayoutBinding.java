/*
 * Holds direct references to the views of one layout so callers can reach them without looking
 * them up. The constructor stores each view once in final fields, and getRoot hands back the outer
 * LinearLayout, which is the view a caller attaches to a parent or window.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mx.lanlelin.tool.pdfreader.view.ScaleRelativeLayout;

/**
 * Layout with a scalable layout and a toolbar
 */
public final class ScaleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ScaleRelativeLayout scaleLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are positional and their order differs from the field order: scaleLayout comes
     * fifth, after bodyLayout, so callers must pass views in exactly this sequence.
     */
    public ScaleLayoutBinding(@NonNull LinearLayout root1,
            @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull ScaleRelativeLayout scaleLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull RelativeLayout mainLayout,
            @NonNull Toolbar toolbar) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.scaleLayout = scaleLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout passed in as root1.
        return root;
    }
}
