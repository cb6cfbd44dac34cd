// Stand-in for the ad SDK (no ad service here): the error an ad load reports.
package b.g.b.b.a;

public class l extends a {
    public l(int code, String message) {
        super(code, message);
    }
}
