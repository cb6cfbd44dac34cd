// Stand-in for the ad SDK (no ad service here): an ad request and its builder.
package b.g.b.b.a;

public final class f_2 {
    public f_2(a builder) {
    }

    public static final class a {
    }
}
