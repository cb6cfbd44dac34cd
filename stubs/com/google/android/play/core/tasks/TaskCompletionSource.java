// Stand-in for the Play in-app review library (no store service here): the source of a task.
package com.google.android.play.core.tasks;

public final class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();
}
