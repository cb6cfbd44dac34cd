/*
 * Shows a yes/no question with caller-supplied text and reports the answer through a Boolean
 * callback. createBinding inflates the layout and checks that every required view is present.
 * initViews reads this.binding as that same binding type, sets the message and attaches one
 * ConfirmClickListener to each button. Each listener calls onAction before dismissing the dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.ui.binding.DialogAskUserSimpleBinding;

import com.mx.lanlelin.tool.pdfreader.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public final class ConfirmDialog extends BaseDialog {

	/**
	 * Message text for the content view; it is read only once, in initViews.
	 */
	public String content;
	public Function1<? super Boolean, Unit> onAction;

	@Override
	public void initViews() {
		DialogAskUserSimpleBinding binding = (DialogAskUserSimpleBinding) this.binding;
		Objects.requireNonNull(binding);
		TextView textView = binding.content;
		Objects.requireNonNull(textView, "binding!!.content");
		textView.setText(content);

		// Index 0 makes the listener report true; index 1 makes it report false.
		binding.btnYes.setOnClickListener(new ConfirmClickListener(0, this));

		binding.btnNo.setOnClickListener(new ConfirmClickListener(1, this));
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_ask_user_simple, null, false);
		// missingId moves forward just before each lookup, so when a lookup returns null it names
		// the view that is absent. For example, if btn_no is present but btn_yes is not, the
		// message names btn_yes.
		int missingId = R.id.btn_no;
		RelativeLayout btnNo = (RelativeLayout) view.findViewById(R.id.btn_no);
		if (btnNo != null) {
			missingId = R.id.btn_yes;
			RelativeLayout btnYes = (RelativeLayout) view.findViewById(R.id.btn_yes);
			if (btnYes != null) {
				missingId = R.id.content;
				TextView content = (TextView) view.findViewById(R.id.content);
				if (content != null) {
					return new DialogAskUserSimpleBinding((ConstraintLayout) view, btnNo, btnYes, content);
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public ConfirmDialog(@NonNull Context mContext, @NonNull String content, @NonNull Function1<? super Boolean, Unit> onAction) {
		super(mContext);

		this.content = content;
		this.onAction = onAction;
	}

}
