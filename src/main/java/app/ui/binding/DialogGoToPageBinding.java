/*
 * Gathers the views of an input dialog: an outer RelativeLayout, two RelativeLayouts standing in
 * for buttons, a TextInputEditText for the typed value and a TextView for a message. The
 * constructor only stores what it is given, and getRoot returns the outer layout for ViewBinding.
 */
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
    public final RelativeLayout btnCancel;

    @NonNull
    public final RelativeLayout btnSave;

    /**
     * A Material TextInputEditText, so its text is read through getText as an Editable.
     */
    @NonNull
    public final TextInputEditText tiedPageInput;

    /**
     * Kept as a view apart from the input, so a message can be shown or hidden without touching
     * the typed text.
     */
    @NonNull
    public final TextView tvError;

    /**
     * btnCancel and btnSave are both RelativeLayouts, so position alone decides which is
     * which. Fields are final, so the views bound here stay the same for the binding's life.
     */
    public DialogGoToPageBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout btnCancel,
            @NonNull RelativeLayout btnSave,
            @NonNull TextInputEditText tiedPageInput,
            @NonNull TextView tvError) {
        this.root = root1;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.tiedPageInput = tiedPageInput;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
