/*
 * Holds the views of a dialog with one text entry: an outer RelativeLayout, two RelativeLayouts
 * serving as buttons, a TextInputEditText and a TextView for a message. Callers pass views they
 * have already found into the constructor, which stores them unchanged, and getRoot returns the
 * outer layout for ViewBinding.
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
public final class DialogPasswordBinding implements ViewBinding {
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
     * A view apart from the input, so a message can appear near it while the entered text stays as
     * typed.
     */
    @NonNull
    public final TextView tvError;

    /**
     * btnCancel and btnSave share a type, so only argument order keeps them apart. Fields
     * are final and assigned once, so these views never change after construction.
     */
    public DialogPasswordBinding(@NonNull RelativeLayout root1,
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
