/*
 * Coroutine body that calls HomeViewModel.loadRecent and completes with Unit. Since it has no
 * suspension point, the work finishes within a single invokeSuspend. create copies the task for a
 * new continuation, keeping the same view model. invoke builds that copy and runs it.
 */
package app.home.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mx.lanlelin.tool.pdfreader.screen.home.HomeViewModel$getDataRecent$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadRecentTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;

    public LoadRecentTask(HomeViewModel homeViewModel, Continuation completion) {
        // Arity 2 corresponds to Function2's scope and continuation arguments.
        super(2, completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadRecentTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadRecentTask) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failure passed on resume instead of loading recent documents.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadRecent();
        return Unit.INSTANCE;
    }
}
