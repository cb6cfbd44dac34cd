// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package b.f.a.a.n;

/**
 * How pages are fitted to the view.
 */
public enum a {
    WIDTH,
    HEIGHT,
    BOTH
}
