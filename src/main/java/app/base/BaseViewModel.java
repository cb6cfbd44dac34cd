package app.base;

import e.p.a0;

import g.j.b.k;

import h.a.g0;
import h.a.o;
import h.a.y;
import h.a.z0;

public class BaseViewModel extends a0 implements y {
    public final String tag = ((g.j.b.b_2) k.a(getClass())).b();

    public o job = new z0(null);

    // Cancels the job of this scope
    public void c() {
        this.job.v(null);
    }

    /**
     * Each call combines g0.b with the same job that c() acts on.
     */
    public g.h.f_2 d() {
        return g0.b.plus(this.job);
    }
}
