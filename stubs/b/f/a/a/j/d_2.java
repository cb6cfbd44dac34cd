// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.j;

/**
 * Load-complete listener: told the page count once a document has loaded.
 */
public interface d_2 {
    void l(int pages);
}
