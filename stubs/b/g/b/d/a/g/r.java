// Stand-in for the Play in-app review library (no store service here): a task that completes once,
// with a result or an exception.
package b.g.b.d.a.g;

import java.util.ArrayList;
import java.util.List;

public final class r<T> {
    private final List<a> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void d(Exception exception) {
        this.exception = exception;
        complete();
    }

    public void e(T result) {
        this.result = result;
        complete();
    }

    /** Calls the listener now if the task is complete, else when it completes. */
    @SuppressWarnings("unchecked")
    public void a(a listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
    }

    public T b() {
        return result;
    }

    public boolean c() {
        return complete && exception == null;
    }

    @SuppressWarnings("unchecked")
    private void complete() {
        complete = true;
        for (a listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }
}
