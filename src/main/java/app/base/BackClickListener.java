/*
 * Forwards a click on any view to the held activity's onBackPressed, so the clicked view acts as a
 * back button.
 */
package app.base;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
