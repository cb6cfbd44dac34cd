package app.base;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class BaseViewModel extends ViewModel implements CoroutineScope {
    public final String tag = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();

    public CompletableJob job = JobKt.Job(null);

    // Cancels the job of this scope
    public void cancel() {
        this.job.cancel(null);
    }

    /**
     * Each call combines the IO dispatcher with the same job that cancel() acts on.
     */
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO().plus(this.job);
    }
}
