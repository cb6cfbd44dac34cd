// Stand-in for the ad SDK (no ad service here): a full-screen ad's callback; every event is a no-op.
package b.g.b.b.a;

public abstract class k {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
