// Stand-in for the Play in-app review library (no store service here): a task that completes once,
// with a result or an exception.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task<T> {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
        complete();
    }

    public void setResult(T result) {
        this.result = result;
        complete();
    }

    /** Calls the listener now if the task is complete, else when it completes. */
    @SuppressWarnings("unchecked")
    public void addOnCompleteListener(OnCompleteListener listener) {
        if (complete) {
            // Runs on the caller's thread; the library posts listeners to the main thread.
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Null if unfinished or failed; the library throws instead.
     */
    public T getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @SuppressWarnings("unchecked")
    private void complete() {
        complete = true;
        for (OnCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
