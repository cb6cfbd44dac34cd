/*
 * Shows a short toast with a fixed message on a ReadingActivity, packaged as a Runnable so it can
 * be posted to runOnUiThread from a background thread.
 */
package app.pdf.reading;

import android.widget.Toast;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

public final class ShowToastRunnable implements Runnable {

    public final ReadingActivity activity;
    public final String message;

    public ShowToastRunnable(ReadingActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
