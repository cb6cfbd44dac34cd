package app.pdf.reading;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

/**
 * Shows a save result message for a SavePageRunnable on the activity's UI thread.
 */
public final class SavePageCallback extends g.j.b.g_2 implements g.j.a.l<String, g.f_2> {

    public final int variant;
    public final Object runnable;

    /**
     * variant must be 0 or 1 and runnable a SavePageRunnable, otherwise c throws.
     */
    public SavePageCallback(int variant, Object runnable) {
        super(1);
        this.variant = variant;
        this.runnable = runnable;
    }

    @Override
    public final g.f_2 c(String message) {

        // Both known variants report the message the same way.
        if (this.variant != 0 && this.variant != 1) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
        ReadingActivity.showMessageOnUiThread(((SavePageRunnable) this.runnable).owner.parent.activity, message);
        return g.f_2.a;
    }
}
