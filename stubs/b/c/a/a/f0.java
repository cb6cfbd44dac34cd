// Stand-in for the Play billing library (no Play Store here): timeout of the acknowledge task.
package b.c.a.a;

public final class f0 implements Runnable {
    private final b_2 listener;

    public f0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.m);
    }
}
