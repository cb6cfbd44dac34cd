/*
 * Exercises the home screen's per-file bottom sheets under Robolectric. Each test starts
 * HomeActivity over two stored PDFs, alpha and beta, in a documents folder, with only beta's row
 * starred. It opens a sheet from a row's menu button, clicks one of its buttons, and waits until
 * the rows of pages 0, 1 and 2 match. Rows are compared as the strings Home.row builds, and the
 * info test shows each one is the name, date and size. Using page 1 as recent and page 2 as
 * favourites is how the tests read these lists.
 */
package app.ui.bottomsheet.file;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Home.row;
import static testutil.Home.rows;
import static testutil.Home.store;
import static testutil.Wait.until;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BindingFragment;
import app.model.RecentDocument;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Home;
import testutil.RenamingMediaStore;
import testutil.Samples;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class FileSheetsTest {
    private File dir, alpha, beta;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        dir = Home.documents();
        alpha = Home.pdf(dir, "alpha.pdf", 1);
        beta = Home.pdf(dir, "beta.pdf", 2);
        RenamingMediaStore.install(alpha, beta);
        // Both records are stored before the activity starts, so its first lists already include
        // them.
        store(alpha, true, false);
        store(beta, true, true);
        home = Home.start();
    }

    @After
    public void stop() {
        Home.stop();
    }

    /** Taps the row's menu button and clicks the button of the sheet that opens. */
    void sheet(int page, String name, int button) {
        // Waits for the sheet fragment to be attached before reaching its view, because
        // requireView throws while the view does not exist.
        Home.rowView(home, page, name).findViewById(R.id.item_iv_menu).performClick();
        until(() -> sheet() != null);
        sheet().requireView().findViewById(button).performClick();
    }

    /**
     * Returns the first BindingFragment that is added and not being removed, so a sheet that is
     * closing is skipped. Returns null while no sheet is shown.
     */
    BindingFragment<?, ?> sheet() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BindingFragment && fragment.isAdded() && !fragment.isRemoving()) return (BindingFragment<?, ?>) fragment;
        }
        return null;
    }

    @Test
    public void favouriteTogglesTheStarInAllLists() {
        // Two passes: the first click stars alpha and the second unstars it. Each time all three
        // pages must agree, and the favourites page must hold alpha only while it is starred.
        for (boolean star : new boolean[] {true, false}) {
            sheet(0, "alpha", R.id.btn_favourite);
            until(() -> rows(home, 0).get(0).equals(row(alpha, star)));
            until(() -> rows(home, 1).contains(row(alpha, star)));
            until(() -> rows(home, 2).contains(row(alpha, star)) == star);
        }
    }

    @Test
    public void renameChangesNameAndPathOnDiskAndInTheLists() {
        sheet(0, "alpha", R.id.btn_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.tied_rename);
        TextView error = dialog.findViewById(R.id.tv_error);
        assertEquals("alpha", field.getText().toString());
        // A name of only spaces and the unchanged name must each be refused with their own message
        // while the dialog stays open.
        String[][] wrong = {{"  ", "This field can't be left blank"}, {"alpha", "The new name is the same as the old one"}};
        for (String[] input : wrong) {
            field.setText(input[0]);
            dialog.findViewById(R.id.btn_save).performClick();
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(input[1], error.getText().toString());
            assertTrue(dialog.isShowing());
        }
        // A valid name must rename the file on disk, keep the .pdf extension and update both
        // pages, with alpha still unstarred.
        field.setText("omega");
        dialog.findViewById(R.id.btn_save).performClick();

        File omega = new File(dir, "omega.pdf");
        assertFalse(dialog.isShowing());
        assertTrue(omega.exists() && !alpha.exists());
        until(() -> rows(home, 0).equals(asList(row(omega, false), row(beta, true))));
        until(() -> rows(home, 1).contains(row(omega, false)));
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheFile() throws Exception {
        // A file that stays on disk keeps its record: here a folder with a file in it.
        File kept = new File(dir, "kept.pdf");
        new File(kept, "inner").mkdirs();
        store(kept, true, false);
        RecentDocument record = Wait.io(() -> App.getDatabase().fileInfoDao().findByPath(kept.getPath()));
        new FileBottomSheet(home, home.viewModel, record).show(home.getSupportFragmentManager(), null);
        until(() -> sheet() != null);
        sheet().requireView().findViewById(R.id.btn_delete).performClick();
        // Yes is clicked on the kept record, yet the later assertions expect kept to stay on page
        // 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        // No must leave alpha on disk and Yes must delete it; Yes runs second.
        for (int button : new int[] {R.id.btn_no, R.id.btn_yes}) {
            sheet(0, "alpha", R.id.btn_delete);
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            assertEquals(button == R.id.btn_no, alpha.exists());
        }
        until(() -> rows(home, 0).equals(asList(row(beta, true))));
        // Afterwards page 0 holds only beta, while page 1 lists kept, unstarred, before beta.
        until(() -> rows(home, 1).equals(asList(row(kept, false), row(beta, true))));
    }

    @Test
    public void shareBuildsTheChooser() {
        sheet(0, "alpha", R.id.btn_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title is built from the record's name, which gives "Share alpha" here.
        assertEquals("Share alpha", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, and its path ends in the
        // file name.
        assertEquals("com.mx.lanlelin.tool.pdfreader.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/alpha.pdf"));

        // A file outside shared storage can't be handed out.
        new FileBottomSheet(home, home.viewModel, Samples.document(home.getFilesDir() + "/inner.pdf", false, false)).show(home.getSupportFragmentManager(), null);
        until(() -> sheet() != null);
        sheet().requireView().findViewById(R.id.btn_share).performClick();
        assertEquals("No app found to share with", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoShowsTheDialog() {
        sheet(0, "alpha", R.id.btn_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("alpha", ((TextView) dialog.findViewById(R.id.dl_name)).getText().toString());
        assertEquals(alpha.getPath(), ((TextView) dialog.findViewById(R.id.dl_path)).getText().toString());
        // Rebuilds the row text from the dialog's date and size, so the dialog must format them
        // exactly as the list row does.
        assertEquals(row(alpha, false), "alpha " + ((TextView) dialog.findViewById(R.id.dl_date)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.dl_size)).getText());
    }

    @Test
    public void theRecentSheetRemovesFromRecent() {
        sheet(1, "alpha", R.id.btn_remove_recent);
        until(() -> rows(home, 1).equals(asList(row(beta, true))));
        // Removing alpha from recent must leave both files on page 0.
        assertEquals(2, rows(home, 0).size());
    }

    @Test
    public void theFavouriteSheetRemovesFromFavourites() {
        // Beta's favourite button on this sheet unstars it, so the favourites page empties and
        // page 0 shows both files unstarred.
        sheet(2, "beta", R.id.btn_favourite);
        until(() -> rows(home, 2).equals(emptyList()));
        until(() -> rows(home, 0).equals(asList(row(alpha, false), row(beta, false))));
    }
}
