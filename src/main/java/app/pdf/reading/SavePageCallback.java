/*
 * Kotlin one-argument function object handed to the reading view model's save-page tasks as
 * onNext. invoke shows the received message as a toast on the owning ReadingActivity and returns
 * Unit.
 */
package app.pdf.reading;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePageCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final int variant;
    public final SavePageRunnable runnable;

    /**
     * variant must be 0 or 1, otherwise invoke throws.
     */
    public SavePageCallback(int variant, SavePageRunnable runnable) {
        super(1);
        this.variant = variant;
        this.runnable = runnable;
    }

    @Override
    public final Unit invoke(String message) {

        // Both known variants report the message the same way.
        if (this.variant != 0 && this.variant != 1) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
        // The activity is reached through the SavePageRunnable that created this callback, so the
        // toast appears on the screen that asked for the save.
        ReadingActivity.showToast(this.runnable.owner.parent.activity, message);
        return Unit.INSTANCE;
    }
}
