// Stand-in for the ad SDK (no ad service here): an ad error.
package b.g.b.b.a;

public class a {
    public final int a;
    public final String b_4;

    public a(int code, String message) {
        this.a = code;
        this.b_4 = message;
    }
}
