/*
 * Drives the reading screen's bottom-sheet menu under Robolectric. Each test uses the
 * testutil.Reader helpers to open a ReadingActivity on a generated PDF and get the menu binding,
 * then clicks a button. It checks the dialog, preference, icon, EventBus post or started intent
 * that the click produces. awaitCounter waits for page-counter text such as "1/5", which tells the
 * test that a load or reload has finished. Dialogs come from ShadowDialog.getLatestDialog and are
 * cast to the app's dialog classes to reach their bindings.
 */
package app.pdf.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Reader.awaitCounter;
import static testutil.Reader.menu;
import static testutil.Reader.open;
import static testutil.Reader.pdf;
import static testutil.Reader.views;
import static testutil.Samples.document;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.info.FavouriteChangedEvent;
import app.model.RecentDocument;
import app.ui.binding.DialogGoToPageBinding;
import app.ui.binding.DialogInformationBinding;
import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.FileInfoDialog;
import app.ui.dialog.GoToPageDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadFileSheetTest {
    @Test
    public void goToPageChecksTheInputAndMovesTheCounter() throws Exception {
        ReadingActivity activity = open(document(pdf("five.pdf", 5, null).getPath(), true, false));
        awaitCounter(activity, "1/5");
        menu(activity).btnGoToPage.performClick();
        GoToPageDialog dialog = (GoToPageDialog) ShadowDialog.getLatestDialog();
        DialogGoToPageBinding input = (DialogGoToPageBinding) dialog.binding;
        // The hint spells out the valid range, from 1 to the page count, which is 5 here.
        assertEquals("Enter a page (1 - 5)", input.tiedPageInput.getHint().toString());

        // Saving with an empty field must show the blank-field error. The same dialog is then
        // reused for the next inputs.
        input.btnSave.performClick();
        assertEquals(activity.getString(R.string.can_t_be_left_blank), input.tvError.getText().toString());
        // "6" is one past the last page, and 99999999999 is beyond the int range. Both must give
        // invalid_number, not a jump or an uncaught parse error.
        for (String wrong : new String[] {"6", "99999999999"}) {
            input.tiedPageInput.setText(wrong);
            input.btnSave.performClick();
            assertEquals(View.VISIBLE, input.tvError.getVisibility());
            assertEquals(activity.getString(R.string.invalid_number), input.tvError.getText().toString());
        }

        // A valid page closes the dialog and moves the counter to 4/5.
        input.tiedPageInput.setText("4");
        input.btnSave.performClick();
        assertFalse(dialog.isShowing());
        awaitCounter(activity, "4/5");
    }

    /**
     * Compares a rebuilt filter, a SRC_ATOP tint in the given colour resource, with the icon's
     * current filter.
     */
    static void assertTint(ImageView icon, int color) {
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(icon.getContext(), color), PorterDuff.Mode.SRC_ATOP),
                icon.getColorFilter());
    }

    @Test
    public void settingsFlipThePreferenceAndTheTintAndReloadAtTheCurrentPage() throws Exception {
        ReadingActivity activity = open(document(pdf("three.pdf", 3, null).getPath(), true, false));
        awaitCounter(activity, "1/3");
        // Moves to the second page (index 1) first, so each reload can be checked to come back to
        // 2/3 rather than 1/3.
        views(activity).pdfView.jumpTo(1, false);
        BottomsheetReadFileBinding sheet = menu(activity);
        SharedPreferences prefs = activity.getSharedPreferences("pdf_reader_db", 0);
        LinearLayout[] buttons = {sheet.btnNightMode, sheet.btnHorizontalScroll, sheet.btnSwipeEachPage};
        ImageView[] icons = {sheet.ivNightMode, sheet.ivHorizontalScroll, sheet.ivSwipe};
        String[] keys = {"key_is_night_mode", "key_is_horizontal_scroll", "key_is_swipe_each_page"};
        for (int i = 0; i < 3; i++) {
            // Before its click, each option's icon carries color_4; after the click it must carry
            // color_1.
            assertTint(icons[i], R.color.color_4);
            // Clears the counter so that the wait below passes only after this click's reload
            // writes 2/3 again.
            views(activity).tvCurrentPage.setText("");
            buttons[i].performClick();
            assertTrue(prefs.getBoolean(keys[i], false));
            assertTint(icons[i], R.color.color_1);
            awaitCounter(activity, "2/3");
        }
        // With all three options on, the last load configuration must have every one of these
        // flags set and open at zero-based page 1, which is the page shown before the toggles.
        PDFView.Configurator load = activity.pdfLoadTask;
        assertTrue(load.nightMode && load.swipeHorizontal && load.autoSpacing && load.pageFling && load.pageSnap);
        assertEquals(1, load.defaultPage);

        // Turning night mode back off must clear its key and its tint. nightMode is checked on the
        // Configurator reference captured above.
        sheet.btnNightMode.performClick();
        assertFalse(prefs.getBoolean("key_is_night_mode", true));
        assertTint(sheet.ivNightMode, R.color.color_4);
        assertFalse(load.nightMode);
    }

    /**
     * An EventBus subscriber that only collects FavouriteChangedEvents. It is registered just
     * around the click, so it records only what that click posts.
     */
    public static class Events {
        final List<FavouriteChangedEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(FavouriteChangedEvent event) {
            posted.add(event);
        }
    }

    /**
     * Gives the resource id that the icon's drawable was created from, read through Robolectric's
     * shadow, so that icons can be compared by resource.
     */
    static int drawable(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteToggleFlipsTheRecordAndPostsIt() throws Exception {
        ReadingActivity activity = open(document(pdf("fav.pdf", 1, null).getPath(), true, false));
        BottomsheetReadFileBinding sheet = menu(activity);
        // Before the click, the sheet shows the plain star and the add label, and the item's
        // favourite mark is hidden.
        assertEquals(R.drawable.ic_baseline_star_24, drawable(sheet.ivFavourite));
        assertEquals(activity.getString(R.string.add_to_favorites), sheet.tvContentFavourite.getText().toString());
        assertEquals(View.GONE, sheet.itemIvFavourite.getVisibility());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The finally block unregisters even if the click throws, so the default bus keeps no
        // subscriber after this test.
        try {
            sheet.btnFavourite.performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(activity.fileInfo.isFavorite);
        assertEquals(R.drawable.ic_baseline_star_24_enable, drawable(sheet.ivFavourite));
        assertEquals(activity.getString(R.string.remove_from_favorites), sheet.tvContentFavourite.getText().toString());
        assertEquals(1, events.posted.size());
        // The posted event must carry the activity's own fileInfo object, so assertSame checks
        // identity, not equality.
        assertSame(activity.fileInfo, events.posted.get(0).fileInfo);
    }

    @Test
    public void shareHandsTheFileProviderUriToAChooser() throws Exception {
        File file = pdf("shared.pdf", 1, null);
        ReadingActivity activity = open(document(file.getPath(), true, false));
        menu(activity).btnShare.performClick();

        // The share button must start a chooser whose wrapped intent has the PDF type and a
        // FileProvider content URI mapping the file to /external/shared.pdf.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.parse("content://com.mx.lanlelin.tool.pdfreader.provider/external/shared.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Moving the file into the app's private files folder puts it outside what the provider
        // maps, so sharing from a screen opened on it must show the not_application_share toast.
        File outside = new File(activity.getFilesDir(), "private.pdf");
        assertTrue(file.renameTo(outside));
        ReadingActivity hidden = open(document(outside.getPath(), true, false));
        menu(hidden).btnShare.performClick();
        assertEquals(activity.getString(R.string.not_application_share), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileInfoShowsNameSizeDateAndPath() throws Exception {
        RecentDocument document = document(pdf("info.pdf", 1, null).getPath(), true, false);
        ReadingActivity activity = open(document);
        BottomsheetReadFileBinding sheet = menu(activity);
        // The expected size and date are built for a 2048-byte record dated 1_600_000_000_000 ms,
        // formatted by the platform and as yyyy-MM-dd in the default time zone.
        String size = Formatter.formatFileSize(activity, 2048L);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1_600_000_000_000L));
        assertEquals(size, sheet.itemTvSize.getText().toString());
        assertEquals(date, sheet.itemTvDate.getText().toString());
        sheet.btnInfo.performClick();

        DialogInformationBinding info = (DialogInformationBinding) ((FileInfoDialog) ShadowDialog.getLatestDialog()).binding;
        // The dialog's name is "report", not the file's own name info, so the dialog shows the
        // record's name.
        assertEquals("report", info.dlName.getText().toString());
        assertEquals(size, info.dlSize.getText().toString());
        assertEquals(date, info.dlDate.getText().toString());
        assertEquals(document.filePath, info.dlPath.getText().toString());
    }
}
