// Stand-in for the Play in-app review library (no store service here): a review error.
package b.g.b.d.a.e;

public final class a extends Exception {
    public a(int errorCode) {
        super("Review error code " + errorCode);
    }
}
