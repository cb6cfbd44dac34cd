// Stand-in for the ad SDK (no ad service here): a banner's listener; every event is a no-op.
package b.g.b.b.a;

public abstract class c {
    public void T() {
    }

    public void b() {
    }

    public void c(l error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
