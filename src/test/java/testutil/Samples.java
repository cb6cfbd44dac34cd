/*
 * One fixed RecentDocument for tests, varying only the path and the recent and favorite flags. Its
 * bookmark list (3, 7) is an ArrayList, so tests may change it.
 */
package testutil;

import app.model.Bookmark;
import app.model.RecentDocument;

import java.util.ArrayList;
import java.util.Arrays;

/** Documents as the app stores them. */
public final class Samples {
    public static RecentDocument document(String path, boolean recent, boolean favorite) {
        return new RecentDocument(42L, "report", path, 1_600_000_000_000L, 2048L, 3, 1_700_000_000_000L,
                recent, favorite, new Bookmark(true, new ArrayList<>(Arrays.asList(3, 7))));
    }
}
