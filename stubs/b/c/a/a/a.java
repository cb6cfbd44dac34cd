// Stand-in for the Play billing library (no Play Store here): the params of an acknowledge call.
package b.c.a.a;

public final class a {
    /** The purchase token. */
    public String a;

    public a(Object unused) {
    }
}
