/*
 * Base for non-cancelable dialogs whose content comes from a view binding. The constructor builds
 * the binding, sets its root as the dialog's view and then calls initViews, so both abstract
 * methods run during construction, before any subclass field initialisers.
 */
package app.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.mx.lanlelin.tool.pdfreader.R;

public abstract class BaseDialog<VB extends ViewBinding> extends AlertDialog {
    public VB binding;

    public abstract VB createBinding();

    public abstract void initViews();

    public BaseDialog(Context context) {
        super(context, R.style.TransparentBackground);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        getClass().getSimpleName();
        binding = createBinding();
        VB vb = binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vb);
        // Use the binding's root as the dialog's custom view
        View view = vb.getRoot();
        setView(view);
        // Back presses and outside taps cannot close it; it must be dismissed from code.
        setCancelable(false);
        initViews();
    }


}
