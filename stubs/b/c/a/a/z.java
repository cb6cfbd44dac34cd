// Stand-in for the Play billing library (no Play Store here): timeout of the SKU details query.
package b.c.a.a;

public final class z implements Runnable {
    private final i_2 listener;

    public z(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.m, null);
    }
}
