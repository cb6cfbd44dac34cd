// Stand-in for the Play in-app review library (no store service here): a review request for the
// store's service. With no service it is never sent.
package b.g.b.d.a.e;

import b.g.b.d.a.g.n;

public final class h_2 {
    public h_2(j_2 client, n<?> source, n<?> result) {
    }
}
