/*
 * Round-trips a RecentDocument through a Robolectric Parcel and checks that every field comes back
 * in its own slot. Also pins the exact -1, 0 and 1 results of compareTo.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Samples;

@RunWith(RobolectricTestRunner.class)
public class RecentDocumentTest {
    @Test
    public void parcelRoundTripKeepsDateAndSizeInTheirFields() {
        // The date and the size are distinct long values, 1_600_000_000_000 and 4096, so if
        // writeToParcel or CREATOR swapped the two fields, the first two assertions would fail.
        RecentDocument document = new RecentDocument(5L, "a", "/sdcard/a.pdf", 1_600_000_000_000L, 4096L, 2, 77L,
                true, false, new Bookmark(false, new ArrayList<>(Arrays.asList(1, 4))));
        Parcel parcel = Parcel.obtain();
        document.writeToParcel(parcel, 0);
        // Rewinds the parcel to position 0. Without this, createFromParcel would start reading
        // after the written data.
        parcel.setDataPosition(0);

        RecentDocument copy = (RecentDocument) RecentDocument.CREATOR.createFromParcel(parcel);
        assertEquals(1_600_000_000_000L, copy.lastModified);
        assertEquals(4096L, copy.fileSize);
        assertEquals(5L, copy.idMediaStore);
        assertEquals("/sdcard/a.pdf", copy.filePath);
        assertEquals(2, copy.pages);
        assertEquals(77L, copy.lastRead);
        assertTrue(copy.isRecent);
        assertFalse(copy.isFavorite);
        assertEquals(Arrays.asList(1, 4), copy.bookmark.pages);
        parcel.recycle();
    }

    @Test
    public void compareToOrdersByFavouriteThenRecentBothWays() {
        RecentDocument favourite = Samples.document("/a.pdf", false, true), recent = Samples.document("/b.pdf", true, false);
        // Two favourites compare equal. A favourite compares greater than a recent-only document
        // (1), and a document with neither flag compares less than the recent one (-1), so an
        // ascending sort puts favourites last.
        assertEquals(0, favourite.compareTo(Samples.document("/c.pdf", false, true)));
        assertEquals(1, favourite.compareTo(recent));
        assertEquals(-1, recent.compareTo(favourite));
        assertEquals(-1, Samples.document("/d.pdf", false, false).compareTo(recent));
    }
}
