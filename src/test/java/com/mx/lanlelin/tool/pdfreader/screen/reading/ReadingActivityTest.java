/*
 * Opens the reader in several ways: by a stored record, by a file or content URI, with nothing at
 * all, and on a password-protected PDF. Test PDFs come from Reader.pdf and records from
 * Samples.document. awaitCounter and until poll because the document loads off the main thread.
 * The counter text "1/N" shows that a document of N pages has opened.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.Reader.awaitCounter;
import static testutil.Reader.contentUri;
import static testutil.Reader.menu;
import static testutil.Reader.open;
import static testutil.Reader.passwordDialog;
import static testutil.Reader.pdf;
import static testutil.Reader.start;
import static testutil.Reader.view;
import static testutil.Reader.views;
import static testutil.Samples.document;
import static testutil.Wait.io;
import static testutil.Wait.until;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.RecentDocument;
import app.ui.binding.DialogPasswordBinding;
import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.PasswordDialog;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.base.App;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {
    @Test
    public void openByPathShowsTitleAndFirstPageOfAll() throws Exception {
        File file = pdf("three.pdf", 3, null);
        ReadingActivity activity = open(document(file.getPath(), true, false));

        awaitCounter(activity, "1/3");
        // The title comes from the record, not from the file name three.pdf.
        assertEquals("report", views(activity).tvTitle.getText().toString());
    }

    @Test
    public void openByUriTakesTheStoredTitleElseTheUriLastSegment() throws Exception {
        File file = pdf("stored.pdf", 2, null);
        RecentDocument record = document(file.getPath(), true, false);
        record.fileName = "stored title";
        // Wait.io runs the insert off the main thread and waits for it, so the record exists
        // before the URI is opened.
        io(() -> { App.getDatabase().fileInfoDao().insert(record); return null; });
        ReadingActivity stored = view(Uri.fromFile(file));
        awaitCounter(stored, "1/2");
        // The stored title may arrive after the counter, so it is polled.
        until(() -> views(stored).tvTitle.getText().toString().equals("stored title"));
        ReadingActivity unrecorded = view(Uri.fromFile(pdf("loose.pdf", 1, null)));
        // A file with no record falls back to the URI's last segment, extension included.
        until(() -> views(unrecorded).tvTitle.getText().toString().equals("loose.pdf"));

        Uri shared = contentUri(pdf("unknown.pdf", 4, null));
        ReadingActivity unknown = view(shared);
        awaitCounter(unknown, "1/4");
        assertEquals("unknown.pdf", views(unknown).tvTitle.getText().toString());
        // A content URI has no record, so the bookmark button and the sheet's header, favourite,
        // share and info rows are hidden.
        assertEquals(View.GONE, views(unknown).ivBookmark.getVisibility());
        BottomsheetReadFileBinding sheet = menu(unknown);
        for (View row : new View[] {sheet.itemParentHeader, sheet.btnFavourite, sheet.btnShare, sheet.btnInfo}) {
            assertEquals(View.GONE, row.getVisibility());
        }
    }

    @Test
    public void nothingToOpenShowsTheErrorAndTheMenuStaysShut() {
        // The intent has neither a record extra nor data.
        ReadingActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class));
        String error = activity.getString(R.string.an_error_occurred);
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // The toast is reset so that the next check sees only a toast raised by the menu click.
        ShadowToast.reset();
        views(activity).ivMenu.performClick();
        until(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // No bottom sheet fragment was added.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void protectedPdfAsksForThePassword() throws Exception {
        File file = pdf("locked.pdf", 2, "secret");
        ReadingActivity activity = open(document(file.getPath(), true, false));
        PasswordDialog dialog = passwordDialog();
        DialogPasswordBinding input = (DialogPasswordBinding) dialog.binding;

        // Input made only of spaces counts as blank.
        input.tiedRename.setText("  ");
        input.btnSave.performClick();
        assertEquals(View.VISIBLE, input.tvError.getVisibility());
        assertEquals(activity.getString(R.string.can_t_be_left_blank), input.tvError.getText().toString());
        assertTrue(dialog.isShowing());

        input.tiedRename.setText("secret");
        input.btnSave.performClick();
        assertFalse(dialog.isShowing());
        awaitCounter(activity, "1/2");

        // A second open of the same locked file gets a new dialog, and cancelling it closes the
        // reader.
        ReadingActivity cancelled = open(document(file.getPath(), true, false));
        ((DialogPasswordBinding) passwordDialog().binding).btnCancel.performClick();
        assertTrue(cancelled.isFinishing());
    }
}
