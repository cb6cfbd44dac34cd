/*
 * Asks for a page number between 1 and maxPage and hands it to a callback. createBinding inflates
 * the layout and checks each required view. initViews sets a hint that names the page count and
 * attaches GoToPageClickListener to Save and Cancel. That listener validates the input and calls
 * onNext or onCancel. cancel hides the soft keyboard before the normal cancel.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.ui.binding.DialogGoToPageBinding;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public final class GoToPageDialog extends BaseDialog {

	/**
	 * Highest page accepted; the listener rejects anything above it or below 1.
	 */
	public int maxPage;
	/**
	 * Receives the chosen page after the listener has range-checked it.
	 */
	public Function1<? super Integer, Unit> onNext;
	/**
	 * Called by the Cancel button only; cancel() below does not call it.
	 */
	public Function0<Unit> onCancel;

	@Override
	public void initViews() {

		String string = getContext().getString(R.string.enter_page);
		Objects.requireNonNull(string, "context.getString(R.string.enter_page)");

		DialogGoToPageBinding binding = (DialogGoToPageBinding) this.binding;
		Objects.requireNonNull(binding);
		EditText editText = binding.tiedPageInput;
		Objects.requireNonNull(editText, "binding!!.tiedPageInput");

		// enter_page is a format string filled with maxPage; for example, with maxPage 12 its
		// placeholder becomes 12 in the hint.
		String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(maxPage)}, 1));
		Objects.requireNonNull(format, "java.lang.String.format(format, *args)");
		editText.setHint(format);

		binding.btnSave.setOnClickListener(new GoToPageClickListener(0, this));

		binding.btnCancel.setOnClickListener(new GoToPageClickListener(1, this));
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_go_to_page, null, false);
		int missingId = R.id.btn_cancel;
		RelativeLayout btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
		if (btnCancel != null) {
			missingId = R.id.btn_save;
			RelativeLayout btnSave = (RelativeLayout) view.findViewById(R.id.btn_save);
			if (btnSave != null) {
				missingId = R.id.tied_page_input;
				TextInputEditText tiedPageInput = (TextInputEditText) view.findViewById(R.id.tied_page_input);
				if (tiedPageInput != null) {
					missingId = R.id.tv_error;
					TextView tvError = (TextView) view.findViewById(R.id.tv_error);
					if (tvError != null) {
						return new DialogGoToPageBinding((RelativeLayout) view, btnCancel, btnSave, tiedPageInput, tvError);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void cancel() {
		// The buttons call dismiss, not cancel, so this keyboard hiding runs only on paths that
		// call cancel(). It also casts the binding without a null check, so the binding must
		// already exist.
		TextInputEditText tiedPageInput = ((DialogGoToPageBinding) this.binding).tiedPageInput;
		Objects.requireNonNull(tiedPageInput, "binding!!.tiedPageInput");

		Context context = getContext();
		Objects.requireNonNull(context, "context");
		ViewUtils.hideKeyboard(tiedPageInput, context);

		super.cancel();
	}

	public GoToPageDialog(@NonNull Context mContext, int maxPage, @NonNull Function1<? super Integer, Unit> onNext, @NonNull Function0<Unit> onCancel) {
		super(mContext);

		this.maxPage = maxPage;
		this.onNext = onNext;
		this.onCancel = onCancel;
	}

}
