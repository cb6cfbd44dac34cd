package app.home.viewmodel;

import b.g.b.c.a;

import h.a.y;

@g.h.j.a.e_2(c = "com.mx.lanlelin.tool.pdfreader.screen.home.HomeViewModel$getDataRecent$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadRecentTask extends g.h.j.a.h_2 implements g.j.a.p<y, g.h.d_2<? super g.f_2>, Object> {
    public final HomeViewModel viewModel;

    public LoadRecentTask(HomeViewModel homeViewModel, g.h.d_2 completion) {
        super(2, completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final g.h.d_2<g.f_2> a(Object obj, g.h.d_2<?> completion) {
        // A fresh instance per call, bound to completion.
        LoadRecentTask loadRecentTask = new LoadRecentTask(this.viewModel, completion);
        return (g.h.d_2<g.f_2>) (g.h.d_2) loadRecentTask;
    }

    @Override // g.j.a.p
    public final Object f(y scope, g.h.d_2<? super g.f_2> completion) {
        // Builds the task, then runs its body with the unit value as input.
        return ((LoadRecentTask) a(scope, completion)).h(g.f_2.a);
    }

    @Override
    public final Object h(Object obj) {
        a.r0(obj);
        // Runs to completion before returning; nothing here suspends.
        HomeViewModel.loadRecent(this.viewModel);
        return g.f_2.a;
    }
}
