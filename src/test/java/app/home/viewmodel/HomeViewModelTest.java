/*
 * Tests HomeViewModel against the FileInfoDao from App's database under Robolectric. Each test
 * calls one view-model method, then polls the matching getter with Wait.until, because the lists
 * change only after the call returns. Stored records are read back through Wait.io. Rows written
 * through this dao are the ones the view model's results reflect, which is what the rename and
 * scan tests depend on. The scan test gives a fake MediaStore a mix of files from the app's
 * external files folder, then checks which files come back and which stored flags are merged into
 * them.
 */
package app.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.Samples.document;
import static testutil.Wait.io;
import static testutil.Wait.until;

import android.content.Context;

import app.db.FileInfoDao;
import app.model.RecentDocument;

import com.mx.lanlelin.tool.pdfreader.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FileInfoDao dao = App.getDatabase().fileInfoDao();
    private final HomeViewModel viewModel = new HomeViewModel();

    /**
     * Creates the file, or truncates an existing one, and fills it with the given number of zero
     * bytes. A count of 0 gives the empty file that the scan test expects to be dropped.
     */
    static File write(File dir, String name, int bytes) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Searches for an exact filePath match. A null list, which is what a getter gives before any
     * value is published, counts as not holding the path, so until() keeps polling instead of
     * throwing.
     */
    static boolean holds(List<RecentDocument> list, String path) {
        if (list == null) return false;
        for (RecentDocument document : list) if (document.filePath.equals(path)) return true;
        return false;
    }

    @Test
    public void addRecentListsTheFileAsRecent() {
        RecentDocument document = document("/sdcard/r.pdf", false, false);
        viewModel.addRecent(document);

        until(() -> holds(viewModel.getRecentFiles().getValue(), "/sdcard/r.pdf"));
        // Checks the first entry, which the test expects to be the document just added, and checks
        // that addRecent's own work flagged it as recent.
        assertTrue(viewModel.getRecentFiles().getValue().get(0).isRecent);
    }

    @Test
    public void favouriteIsAddedAndRemoved() throws Exception {
        RecentDocument document = document("/sdcard/f.pdf", false, false);
        viewModel.addFavourite(context, document);
        until(() -> holds(viewModel.getFavouriteFiles().getValue(), "/sdcard/f.pdf"));

        viewModel.removeFavourite(context, document);
        until(() -> !holds(viewModel.getFavouriteFiles().getValue(), "/sdcard/f.pdf"));
        // After removal the record is still in the dao, because findByPath must return a row here;
        // only its isFavorite flag has been cleared.
        assertFalse(io(() -> dao.findByPath("/sdcard/f.pdf")).isFavorite);
    }

    @Test
    public void deleteAndRenameChangeTheStoredRecord() throws Exception {
        // io returns the result of its callable, so an insert, which has no result, returns null
        // to fit that shape.
        io(() -> { dao.insert(document("/sdcard/old.pdf", true, false)); return null; });
        // Reads the row back so that renameFile gets the stored record as the old value, not a
        // freshly built one.
        RecentDocument stored = io(() -> dao.findByPath("/sdcard/old.pdf"));
        RecentDocument renamed = document("/sdcard/new.pdf", true, false);
        renamed.fileName = "new";

        // renameFile takes the old and new records. Afterwards the recent list must show the new
        // path, and the dao must hold a row under that path with the new name.
        viewModel.renameFile(context, stored, renamed);
        until(() -> holds(viewModel.getRecentFiles().getValue(), "/sdcard/new.pdf"));
        assertEquals("new", io(() -> dao.findByPath("/sdcard/new.pdf")).fileName);

        // Deletes by the row now stored under the new path. The recent list must end empty and the
        // dao must return null for that path.
        viewModel.deleteFile(context, io(() -> dao.findByPath("/sdcard/new.pdf")));
        until(() -> viewModel.getRecentFiles().getValue().isEmpty());
        assertNull(io(() -> dao.findByPath("/sdcard/new.pdf")));
    }

    @Test
    public void scanListsTheDevicePdfsWithTheirStoredFlags() throws Exception {
        File dir = context.getExternalFilesDir(null);
        File stored = write(dir, "stored.pdf", 10);
        // The fake is given four files: a 10-byte PDF, an empty PDF, a text file, and the PDF that
        // also has a stored record. Only plain.pdf and stored.pdf are expected back, in that
        // order.
        MediaStoreProvider.install(write(dir, "plain.pdf", 10), write(dir, "empty.pdf", 0),
                write(dir, "notes.txt", 10), stored);
        RecentDocument record = document(stored.getPath(), true, true);
        io(() -> { dao.insert(record); return null; });

        // The list is polled afterwards because it is set only once the scan has finished.
        io(() -> { viewModel.scanDeviceFiles(context); return null; });
        until(() -> viewModel.getAllFiles().getValue() != null);

        ArrayList<RecentDocument> files = viewModel.getAllFiles().getValue();
        assertEquals(2, files.size());
        // The scan entry takes its name from the file without the .pdf extension, and its size and
        // MediaStore id from the provider's row.
        assertEquals("plain", files.get(0).fileName);
        assertEquals(1L, files.get(0).idMediaStore);
        assertEquals(10L, files.get(0).fileSize);
        assertFalse(files.get(0).isFavorite);
        assertEquals(stored.getPath(), files.get(1).filePath);
        // The stored record's favourite and recent flags are merged into the scanned entry for the
        // same path.
        assertTrue(files.get(1).isFavorite);
        assertTrue(files.get(1).isRecent);
    }
}
