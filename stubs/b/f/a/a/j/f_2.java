// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.j;

/**
 * Page-change listener: page is 0-based.
 */
public interface f_2 {
    void i(int page, int pageCount);
}
