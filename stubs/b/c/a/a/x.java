// Stand-in for the Play billing library (no Play Store here): the SKU details query task.
package b.c.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class x implements Callable<Void> {
    private final i_2 listener;

    public x(d_2 client, String skuType, List<String> skus, Object unused, i_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No billing service to ask: no details
        listener.a(t.l, null);
        return null;
    }
}
