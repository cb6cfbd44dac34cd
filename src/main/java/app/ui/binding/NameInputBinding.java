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
public final class NameInputBinding implements ViewBinding {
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
    public final TextInputEditText inputField;

    @NonNull
    public final TextView hintText;

    /**
     * headerLayout and bodyLayout are both RelativeLayouts, so position alone decides which is
     * which. Fields are final, so the views bound here stay fixed for the binding's life.
     */
    public NameInputBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout bodyLayout,
            @NonNull TextInputEditText inputField,
            @NonNull TextView hintText) {
        this.root = root1;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.inputField = inputField;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
