// Stand-in for the ad SDK (no ad service here): an ad size.
package b.g.b.b.a;

public final class g_2 {
    /** The banner size. */
    public static final g_2 h = new g_2();

    private g_2() {
    }
}
