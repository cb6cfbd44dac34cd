/*
 * Lets the user rename a RecentDocument, starting from its current name. createBinding inflates
 * the layout and checks each required view. initViews pre-fills the input and attaches
 * RenameClickListener to Save and Cancel. That listener rejects blank or unchanged names and
 * passes a new name to onNext. cancel hides the soft keyboard before the normal cancel.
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
import app.model.RecentDocument;
import app.ui.binding.DialogRenameBinding;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public final class RenameDialog extends BaseDialog {

	/**
	 * Source of the pre-filled name and of the name the listener compares against.
	 */
	public RecentDocument fileInfo;
	/**
	 * Receives the trimmed new name, only when it differs from fileInfo.fileName.
	 */
	public Function1<? super String, Unit> onNext;

	@Override
	public void initViews() {
		setCancelable(true);
		// If pre-filling throws, for example with a null binding or fileInfo, the trace is printed
		// and the method returns before wiring the buttons, so Save and Cancel then do nothing.
		try {
			((DialogRenameBinding) this.binding).tiedRename.setText(fileInfo.fileName);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		DialogRenameBinding binding = (DialogRenameBinding) this.binding;
		Objects.requireNonNull(binding);
		binding.btnSave.setOnClickListener(new RenameClickListener(0, this));
		binding.btnCancel.setOnClickListener(new RenameClickListener(1, this));
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_rename, null, false);
		int missingId = R.id.btn_cancel;
		RelativeLayout btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
		if (btnCancel != null) {
			missingId = R.id.btn_save;
			RelativeLayout btnSave = (RelativeLayout) view.findViewById(R.id.btn_save);
			if (btnSave != null) {
				missingId = R.id.tied_rename;
				TextInputEditText tiedRename = (TextInputEditText) view.findViewById(R.id.tied_rename);
				if (tiedRename != null) {
					missingId = R.id.tv_error;
					TextView tvError = (TextView) view.findViewById(R.id.tv_error);
					if (tvError != null) {
						return new DialogRenameBinding((RelativeLayout) view, btnCancel, btnSave, tiedRename, tvError);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void cancel() {
		// The buttons call dismiss, not cancel, so this runs only on paths that call cancel(). The
		// binding must already exist.
		TextInputEditText tiedRename = ((DialogRenameBinding) this.binding).tiedRename;
		Objects.requireNonNull(tiedRename, "binding!!.tiedRename");

		Context context = getContext();
		Objects.requireNonNull(context, "context");

		ViewUtils.hideKeyboard(tiedRename, context);

		super.cancel();
	}

	public RenameDialog(@NonNull Context mContext, @NonNull RecentDocument fileInfo, @NonNull Function1<? super String, Unit> onNext) {
		super(mContext);

		this.fileInfo = fileInfo;
		this.onNext = onNext;
	}
}
