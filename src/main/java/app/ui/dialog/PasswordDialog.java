/*
 * Collects a password from the user and hands it to a callback. createBinding inflates the layout
 * and checks each required view. initViews only attaches PasswordClickListener to Save and Cancel;
 * that listener does the blank check and calls onNext or onCancel. cancel hides the soft keyboard
 * from the input before the normal cancel.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.ui.binding.DialogPasswordBinding;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public final class PasswordDialog extends BaseDialog {

	/**
	 * Receives the trimmed, non-empty text after Save.
	 */
	public Function1<? super String, Unit> onNext;
	/**
	 * Called by the Cancel button only; cancel() below does not call it.
	 */
	public Function0<Unit> onCancel;

	@Override
	public void initViews() {
		DialogPasswordBinding binding = (DialogPasswordBinding) this.binding;
		Objects.requireNonNull(binding);

		binding.btnSave.setOnClickListener(new PasswordClickListener(0, this));
		binding.btnCancel.setOnClickListener(new PasswordClickListener(1, this));
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_password, null, false);
		int missingId = R.id.btn_cancel;
		RelativeLayout btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
		if (btnCancel != null) {
			missingId = R.id.btn_save;
			RelativeLayout btnSave = (RelativeLayout) view.findViewById(R.id.btn_save);
			if (btnSave != null) {
				// The input field has the id tied_rename, so the listener and cancel() read it as
				// tiedRename.
				missingId = R.id.tied_rename;
				TextInputEditText tiedRename = (TextInputEditText) view.findViewById(R.id.tied_rename);
				if (tiedRename != null) {
					missingId = R.id.tv_error;
					TextView tvError = (TextView) view.findViewById(R.id.tv_error);
					if (tvError != null) {
						return new DialogPasswordBinding((RelativeLayout) view, btnCancel, btnSave, tiedRename, tvError);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void cancel() {
		// Casts this.binding without a null check, so the binding must already have been built.
		// The keyboard is hidden before super.cancel().
		TextInputEditText tiedRename = ((DialogPasswordBinding) this.binding).tiedRename;
		Objects.requireNonNull(tiedRename, "binding!!.tiedRename");

		Context context = getContext();
		Objects.requireNonNull(context, "context");

		ViewUtils.hideKeyboard(tiedRename, context);

		super.cancel();
	}

	public PasswordDialog(@NonNull Context mContext, @NonNull Function1<? super String, Unit> onNext, @NonNull Function0<Unit> onCancel) {
		super(mContext);

		this.onNext = onNext;
		this.onCancel = onCancel;
	}

}
