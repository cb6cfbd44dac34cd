// Stand-in for the Play in-app review library (no store service here): the source of a task.
package b.g.b.d.a.g;

public final class n<T> {
    public final r<T> a = new r<>();
}
