// Stand-in for the Play billing library (no Play Store here): the acknowledge task.
package b.c.a.a;

import java.util.concurrent.Callable;

public final class b0 implements Callable<Void> {
    private final b_2 listener;

    public b0(d_2 client, a params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No billing service to tell
        listener.a(t.l);
        return null;
    }
}
