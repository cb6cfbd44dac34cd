// Stand-in for the Play in-app review library (no store service here): a task's completion listener.
package b.g.b.d.a.g;

public interface a<T> {
    void a(r<T> task);
}
