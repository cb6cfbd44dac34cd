package app.ui.dialog;

import android.view.View;

/**
 * Index 0 passes true and index 1 passes false; the callback runs before dismiss, and any other
 * index throws.
 */
public final class ConfirmClickListener implements View.OnClickListener {

	public final int index;
	public final Object owner;

	@Override
	public final void onClick(View it) {
		switch (this.index) {
			case 0:
				((ConfirmDialog) this.owner).onAction.invoke(true);
				((ConfirmDialog) this.owner).dismiss();
				break;
			case 1:
				((ConfirmDialog) this.owner).onAction.invoke(false);
				((ConfirmDialog) this.owner).dismiss();
				break;
			default:
				throw null;
		}
	}


	public ConfirmClickListener(int index, Object item) {
		this.index = index;
		this.owner = item;
	}
}
