/*
 * Stores the views of a single-field entry dialog as typed fields: the outer RelativeLayout, a
 * pair of RelativeLayouts used as buttons, the TextInputEditText holding the entered text and a
 * TextView for messages. The constructor keeps each argument as given, and getRoot returns the
 * outer layout to satisfy ViewBinding.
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
public final class DialogRenameBinding implements ViewBinding {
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
    public final TextInputEditText tiedRename;

    /**
     * Separate from the input field, so showing a message here leaves the entered text unchanged.
     */
    @NonNull
    public final TextView tvError;

    /**
     * btnCancel and btnSave are both RelativeLayouts, so position alone decides which is
     * which. Fields are final, so the views bound here stay fixed for the binding's life.
     */
    public DialogRenameBinding(@NonNull RelativeLayout root1,
            @NonNull RelativeLayout btnCancel,
            @NonNull RelativeLayout btnSave,
            @NonNull TextInputEditText tiedRename,
            @NonNull TextView tvError) {
        this.root = root1;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.tiedRename = tiedRename;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
