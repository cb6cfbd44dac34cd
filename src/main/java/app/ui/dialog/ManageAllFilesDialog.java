/*
 * Shows a string resource as HTML-styled text, with a single enable button. createBinding inflates
 * the layout and checks the button, message and title views. initViews renders the resource into
 * the message view and wires the button to call onGranted and then dismiss.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.ui.binding.DialogAskManageAllFileBinding;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public final class ManageAllFilesDialog extends BaseDialog {

	/**
	 * Runs when the enable button is pressed, before the dialog is dismissed; the constructor
	 * stores its onNext argument here.
	 */
	public Function0<Unit> onGranted;

	@Override
	public void initViews() {

		// The resource holds HTML markup, which is parsed below into spans instead of being shown
		// as plain text.
		String string = getContext().getString(R.string.content_ask_manage_all_files_html);
		Objects.requireNonNull(string, "context.getString(R.stri\u2026sk_manage_all_files_html)");

		Spanned spans;
		// The two-argument Html.fromHtml exists only from API 24. Older devices use the
		// one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spans = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
		} else spans = Html.fromHtml(string);

		// Reads this.binding as the type that createBinding returns; requireNonNull fails if the
		// binding has not been built yet.
		DialogAskManageAllFileBinding binding = (DialogAskManageAllFileBinding) this.binding;
		Objects.requireNonNull(binding);
		TextView textView = binding.content;
		Objects.requireNonNull(textView, "binding!!.content");
		textView.setText(spans);

		binding.btnEnable.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View it) {
				onGranted.invoke();
				dismiss();
			}
		});
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_ask_manage_all_file, null, false);
		int missingId = R.id.btn_enable;
		RelativeLayout btnEnable = (RelativeLayout) view.findViewById(R.id.btn_enable);
		if (btnEnable != null) {
			missingId = R.id.content;
			TextView content = (TextView) view.findViewById(R.id.content);
			if (content != null) {
				missingId = R.id.title;
				// The title is only checked for presence; initViews leaves its text as the layout
				// sets it.
				TextView title = (TextView) view.findViewById(R.id.title);
				if (title != null) {
					return new DialogAskManageAllFileBinding((RelativeLayout) view, btnEnable, content, title);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public ManageAllFilesDialog(@NonNull Context mContext, @NonNull Function0<Unit> onNext) {
		super(mContext);

		this.onGranted = onNext;
	}
}
