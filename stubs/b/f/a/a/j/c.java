// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.j;

/**
 * Error listener: told when a document fails to load.
 */
public interface c {
    void n(Throwable t);
}
