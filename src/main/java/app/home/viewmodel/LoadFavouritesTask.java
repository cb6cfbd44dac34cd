/*
 * Coroutine body that calls HomeViewModel.loadFavourites and completes with Unit. It never
 * suspends, so the load runs to the end in one invokeSuspend call. create returns a new instance
 * tied to the same view model. invoke creates such an instance and runs it directly.
 */
package app.home.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mx.lanlelin.tool.pdfreader.screen.home.HomeViewModel$getDataFavourite$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFavouritesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;

    public LoadFavouritesTask(HomeViewModel homeViewModel, Continuation completion) {
        // The 2 is the lambda arity, matching the scope and continuation parameters of Function2.
        super(2, completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadFavouritesTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadFavouritesTask) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, so loadFavourites is not called.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadFavourites();
        return Unit.INSTANCE;
    }
}
