/*
 * Supplies one shared zero-argument function that does nothing and returns Unit, so callers
 * needing a Function0 can pass INSTANCE.
 */
package app.pdf.reading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op callback passed to the go-to-page dialog.
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

}
