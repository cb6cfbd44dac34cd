/*
 * Keeps the simple screen's outer LinearLayout, back icon, title and content text in final fields
 * that the constructor fills once. getRoot hands the outer layout to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_simple, a back icon and a title over a text
 */
public final class ActivitySimpleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    /**
     * Filled from the second TextView argument. title comes from the first.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Fields are final and assigned once. title and tvContent share a type, so passing them in
     * reverse still compiles and swaps the two labels.
     */
    public ActivitySimpleBinding(@NonNull LinearLayout root1,
            @NonNull ImageView back,
            @NonNull RelativeLayout layToolbar,
            @NonNull TextView title,
            @NonNull TextView tvContent) {
        this.root = root1;
        this.back = back;
        this.title = title;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root widened to View, the same reference on every call.
        return root;
    }

}
