/*
 * Coroutine body that calls HomeViewModel.scanDeviceFiles with a stored Context and then completes
 * with Unit. There is no suspension point, so the whole scan runs in one step on whatever
 * dispatcher launches it. create makes a fresh instance bound to the same view model and context.
 * invoke then runs that copy, as the Kotlin coroutine runtime expects.
 */
package app.home.viewmodel;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mx.lanlelin.tool.pdfreader.screen.home.HomeViewModel$getDataAllFile$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAllFilesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;
    public final Context context;

    public LoadAllFilesTask(HomeViewModel homeViewModel, Context context, Continuation completion) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, completion);
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadAllFilesTask(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadAllFilesTask) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, before any scanning
        // starts.
        ResultKt.throwOnFailure(obj);
        this.viewModel.scanDeviceFiles(this.context);
        return Unit.INSTANCE;
    }
}
