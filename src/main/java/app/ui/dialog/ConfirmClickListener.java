/*
 * Handles the two ConfirmDialog buttons. Index 0 passes true and index 1 passes false to the
 * owner's onAction, and then the dialog is dismissed; any other index throws.
 */
package app.ui.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

	public final int index;
	public final ConfirmDialog owner;

	@Override
	public final void onClick(View it) {
		switch (this.index) {
			case 0:
				this.owner.onAction.invoke(true);
				this.owner.dismiss();
				break;
			case 1:
				this.owner.onAction.invoke(false);
				this.owner.dismiss();
				break;
			default:
				throw null;
		}
	}


	public ConfirmClickListener(int index, ConfirmDialog owner) {
		this.index = index;
		this.owner = owner;
	}
}
