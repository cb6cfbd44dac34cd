/*
 * Exercises the FileInfoDao of the App database under Robolectric. It covers storing and reading
 * back a document, lookups for a missing path, updates, renames, deletes, replacement on insert,
 * and Room's refusal of a query on the main thread. Every DAO call is wrapped in io, because a
 * direct call on the test thread throws, as the last test shows. The counts assume each test
 * starts with an empty table.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static testutil.Samples.document;
import static testutil.Wait.io;

import app.model.RecentDocument;

import com.mx.lanlelin.tool.pdfreader.base.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileInfoDaoTest {
    /**
     * Built per test, since JUnit makes a new instance for each test method; it needs App.onCreate
     * to have set the static database.
     */
    private final FileInfoDao dao = App.getDatabase().fileInfoDao();

    @Test
    public void storedDocumentIsFoundByPathWithEveryField() throws Exception {
        io(() -> { dao.insert(document("/sdcard/report.pdf", true, true)); return null; });

        RecentDocument found = io(() -> dao.findByPath("/sdcard/report.pdf"));
        assertTrue(found.idDb > 0);
        assertEquals(42L, found.idMediaStore);
        assertEquals("report", found.fileName);
        assertEquals(1_600_000_000_000L, found.lastModified);
        assertEquals(2048L, found.fileSize);
        assertEquals(3, found.pages);
        assertEquals(1_700_000_000_000L, found.lastRead);
        assertTrue(found.isRecent);
        assertTrue(found.isFavorite);
        assertTrue(found.bookmark.allPages);
        assertEquals(Arrays.asList(3, 7), found.bookmark.pages);
        assertTrue(io(() -> dao.existsByPath("/sdcard/report.pdf")));
        // The flags are queried as 1 and 0, the integers Room stores for booleans, so 1 finds the
        // stored row and 0 finds none.
        assertEquals(1, io(() -> dao.getIsRecent(1)).size());
        assertEquals(1, io(() -> dao.getIsFavorite(1)).size());
        assertEquals(0, io(() -> dao.getIsRecent(0)).size());
    }

    @Test
    public void missingPathGivesNoRecord() throws Exception {
        assertNull(io(() -> dao.findByPath("/sdcard/none.pdf")));
        assertFalse(io(() -> dao.existsByPath("/sdcard/none.pdf")));
        assertFalse(io(() -> dao.existsByPath(null)));
    }

    @Test
    public void updatesChangeTheStoredRecord() throws Exception {
        io(() -> { dao.insert(document("/sdcard/a.pdf", false, false)); return null; });

        // Each update returns the number of rows it changed, here the single row at that path.
        assertEquals(1, (int) io(() -> dao.updateFavorite(true, "/sdcard/a.pdf")));
        assertEquals(1, (int) io(() -> dao.updateRecent(true, 99L, "/sdcard/a.pdf")));
        RecentDocument updated = io(() -> dao.findByPath("/sdcard/a.pdf"));
        assertTrue(updated.isFavorite);
        assertTrue(updated.isRecent);
        assertEquals(99L, updated.lastRead);

        // Arguments are the new name, new path and current path; afterwards only the new path
        // finds the row.
        assertEquals(1, (int) io(() -> dao.updateName("b", "/sdcard/b.pdf", "/sdcard/a.pdf")));
        assertNull(io(() -> dao.findByPath("/sdcard/a.pdf")));
        RecentDocument renamed = io(() -> dao.findByPath("/sdcard/b.pdf"));
        assertEquals("b", renamed.fileName);

        assertEquals(1, (int) io(() -> dao.delete(renamed.idDb)));
        List<RecentDocument> favourites = io(() -> dao.getIsFavorite(1));
        assertTrue(favourites.isEmpty());
        // With the row deleted, the same update matches nothing and returns 0.
        assertEquals(0, (int) io(() -> dao.updateFavorite(false, "/sdcard/b.pdf")));
    }

    @Test
    public void insertReplacesTheRowWithTheSameKey() throws Exception {
        io(() -> { dao.insert(document("/sdcard/a.pdf", false, false)); return null; });
        RecentDocument stored = io(() -> dao.findByPath("/sdcard/a.pdf"));
        stored.isFavorite = true;
        // stored keeps the key from the first insert, so this replaces that row instead of adding
        // one, leaving one favourite and no non-favourite.
        io(() -> { dao.insert(stored); return null; });

        assertEquals(1, io(() -> dao.getIsFavorite(1)).size());
        assertEquals(0, io(() -> dao.getIsFavorite(0)).size());
    }

    @Test
    public void queryOnTheMainThreadIsRefused() {
        assertThrows(IllegalStateException.class, () -> dao.findByPath("/sdcard/a.pdf"));
    }
}
