package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Layout with a text input field
 */
public final class DialogGoToPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout bodyLayout;

    /**
     * A Material TextInputEditText, so its text is read through getText as an Editable.
     */
    @NonNull
    public final TextInputEditText tiedPageInput;

    @NonNull
    public final TextView tvError;

    /**
     * headerLayout and bodyLayout are both RelativeLayouts, so position alone decides which is
     * which. Fields are final, so the views bound here stay the same for the binding's life.
     */
    public DialogGoToPageBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull TextInputEditText inputField,
            @NonNull TextView hintText) {
        this.root = root1;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.tiedPageInput = inputField;
        this.tvError = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
