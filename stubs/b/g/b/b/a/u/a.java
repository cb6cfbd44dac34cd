// Stand-in for the ad SDK (no ad service here): an app-open ad and its load callback. No ad ever loads.
package b.g.b.b.a.u;

import b.g.b.b.a.l;

public abstract class a {
    public abstract static class a_2 {
        public abstract void a(l error);

        public abstract void b(Object ad);
    }
}
