/*
 * Validates the new name typed into RenameDialog. Save trims the input. If the result is blank or
 * equal to the current fileName, it shows an error in tvError and keeps the dialog open; otherwise
 * it calls onNext and dismisses. Cancel only dismisses.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.DialogRenameBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Handles clicks for RenameDialog. Index 0 is Save and 1 is Cancel.
 */
public final class RenameClickListener implements View.OnClickListener {

	public final int index;
	public final RenameDialog owner;

	@Override
	public final void onClick(View it) {
		switch (this.index) {
			case 0:
				DialogRenameBinding binding = (DialogRenameBinding) this.owner.binding;
				Objects.requireNonNull(binding);
				AppCompatEditText tiedRename = binding.tiedRename;
				Objects.requireNonNull(tiedRename, "binding!!.tiedRename");

				// Trimming makes input made only of spaces count as blank.
				String input = StringsKt.trim(String.valueOf(tiedRename.getText())).toString();
				if (TextUtils.isEmpty(input)) {
					TextView tvError = binding.tvError;
					Objects.requireNonNull(tvError, "binding!!.tvError");
					ViewUtils.show(tvError);
					tvError.setText(this.owner.getContext().getString(R.string.can_t_be_left_blank));
				} else if (!input.equals(this.owner.fileInfo.fileName)) {
					this.owner.onNext.invoke(input);
					this.owner.dismiss();
				} else {
					TextView tvError = binding.tvError;
					Objects.requireNonNull(tvError, "binding!!.tvError");
					ViewUtils.show(tvError);
					tvError.setText(this.owner.getContext().getString(R.string.error_same_name));
				}
				break;
			case 1:
				// Unlike Save, this path reports nothing to the owner.
				this.owner.dismiss();
				break;
			default:
				throw null;
		}
	}


	public RenameClickListener(int index, RenameDialog owner) {
		this.index = index;
		this.owner = owner;
	}
}
