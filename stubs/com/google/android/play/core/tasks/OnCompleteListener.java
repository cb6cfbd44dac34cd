// Stand-in for the Play in-app review library (no store service here): a task's completion listener.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
