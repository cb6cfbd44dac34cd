/*
 * Loading dialog whose content is the dialog_loading layout. createBinding inflates that layout
 * without a parent and wraps its root in DialogLoadingBinding. initViews has nothing to set up.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.ui.binding.DialogLoadingBinding;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

public final class LoadingDialog extends BaseDialog {
    @Override // app.base.BaseDialog
    public void initViews() {
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override // app.base.BaseDialog
    public ViewBinding createBinding() {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view.
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new DialogLoadingBinding((ConstraintLayout) view);
    }
}
