/*
 * Validates the page typed into GoToPageDialog and passes it on, or cancels. Save reads the
 * owner's binding. When the input is blank or out of range, it shows an error in tvError and keeps
 * the dialog open. Only for a valid page does it call onNext and dismiss. Cancel calls onCancel
 * and then dismisses.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.DialogGoToPageBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Handles clicks for GoToPageDialog. Index 0 is Save and 1 is Cancel.
 */
public final class GoToPageClickListener implements View.OnClickListener {

	public final int index;
	public final GoToPageDialog owner;

	@SuppressLint("StringFormatInvalid")
	@Override
	public final void onClick(View it) {
		switch (this.index) {
			case 0:
				DialogGoToPageBinding binding = (DialogGoToPageBinding) this.owner.binding;
				Objects.requireNonNull(binding);
				AppCompatEditText tiedPageInput = binding.tiedPageInput;
				Objects.requireNonNull(tiedPageInput, "binding!!.tiedPageInput");

				// Trimming makes input made only of spaces count as blank.
				String input = StringsKt.trim(String.valueOf(tiedPageInput.getText())).toString();
				if (TextUtils.isEmpty(input)) {
					TextView tvError = binding.tvError;
					Objects.requireNonNull(tvError, "binding!!.tvError");
					ViewUtils.show(tvError);
					tvError.setText(this.owner.getContext().getString(R.string.can_t_be_left_blank));
				} else {
					Integer page = StringsKt.toIntOrNull(input);
					// Accepts 1 to maxPage inclusive. For example, with maxPage 10, "10" passes,
					// while "0", "11" and "abc" (for which toIntOrNull gives null) show
					// invalid_number.
					if (page != null && 0 < page && page <= this.owner.maxPage) {
						this.owner.onNext.invoke(Integer.parseInt(input));
						this.owner.dismiss();
					} else {
						TextView tvError = binding.tvError;
						Objects.requireNonNull(tvError, "binding!!.tvError");
						ViewUtils.show(tvError);
						tvError.setText(this.owner.getContext().getString(R.string.invalid_number));
					}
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


	public GoToPageClickListener(int index, GoToPageDialog owner) {
		this.index = index;
		this.owner = owner;
	}
}
