package app.home.viewmodel;

import android.content.Context;

import b.g.b.c.a;

import h.a.y;

/**
 * l = {} means no suspension points; the body runs in one step.
 */
@g.h.j.a.e_2(c = "com.mx.lanlelin.tool.pdfreader.screen.home.HomeViewModel$getDataAllFile$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAllFilesTask extends g.h.j.a.h_2 implements g.j.a.p<y, g.h.d_2<? super g.f_2>, Object> {
    public final HomeViewModel viewModel;
    public final Context context;

    public LoadAllFilesTask(HomeViewModel homeViewModel, Context context, g.h.d_2 completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final g.h.d_2<g.f_2> a(Object obj, g.h.d_2<?> completion) {
        // A new task is built for each call, so no state carries over between runs.
        LoadAllFilesTask loadAllFilesTask = new LoadAllFilesTask(this.viewModel, this.context, completion);
        return (g.h.d_2<g.f_2>) (g.h.d_2) loadAllFilesTask;
    }

    @Override // g.j.a.p
    public final Object f(y scope, g.h.d_2<? super g.f_2> completion) {
        // Builds a task bound to completion and runs it with the unit value.
        return ((LoadAllFilesTask) a(scope, completion)).h(g.f_2.a);
    }

    @Override
    public final Object h(Object obj) {
        a.r0(obj);
        // Runs to completion before returning, on whatever thread the coroutine was started on.
        HomeViewModel.scanDeviceFiles(this.viewModel, this.context);
        return g.f_2.a;
    }
}
