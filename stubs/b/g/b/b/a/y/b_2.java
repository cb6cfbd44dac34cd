// Stand-in for the ad SDK (no ad service here): an interstitial ad's load callback.
package b.g.b.b.a.y;

import b.g.b.b.a.l;

public abstract class b_2 {
    public abstract void a(l error);

    public abstract void b(Object ad);
}
