/*
 * Handles the Save and Cancel buttons of PasswordDialog. Save rejects blank input by showing an
 * error in tvError and keeping the dialog open; otherwise it passes the trimmed text to onNext and
 * dismisses. Cancel calls onCancel and dismisses.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.DialogPasswordBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Handles clicks for PasswordDialog. index picks the button.
 */
public final class PasswordClickListener implements View.OnClickListener {

	public final int index;
	public final PasswordDialog owner;

	@Override
	public final void onClick(View it) {
		switch (this.index) {
			case 0:
				DialogPasswordBinding binding = (DialogPasswordBinding) this.owner.binding;
				Objects.requireNonNull(binding);
				AppCompatEditText tiedRename = binding.tiedRename;
				Objects.requireNonNull(tiedRename, "binding!!.tiedRename");

				// Because of trimming, surrounding spaces are not part of the value passed on, and
				// spaces alone count as blank.
				String input = StringsKt.trim(String.valueOf(tiedRename.getText())).toString();
				if (TextUtils.isEmpty(input)) {
					TextView tvError = binding.tvError;
					Objects.requireNonNull(tvError, "binding!!.tvError");
					ViewUtils.show(tvError);
					tvError.setText(this.owner.getContext().getString(R.string.can_t_be_left_blank));
				} else {
					// onNext runs before dismiss, while the binding is still in place.
					this.owner.onNext.invoke(input);
					this.owner.dismiss();
				}
				break;
			case 1:
				this.owner.onCancel.invoke();
				this.owner.dismiss();
				break;
			default:
				throw null;
		}
	}


	public PasswordClickListener(int index, PasswordDialog owner) {
		this.index = index;
		this.owner = owner;
	}
}
