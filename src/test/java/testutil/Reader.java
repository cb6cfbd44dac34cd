/*
 * Test helpers that write PDFs with PDFBox and start ReadingActivity under Robolectric, either
 * with the app's own extras or with a VIEW intent. They then drive and read the activity's UI.
 * Every start and every content uri first resets the FileProvider, so that its roots point at the
 * current test's storage. The getters reach into the activity's binding. The waiting helpers idle
 * the main looper through Wait.until until background loading has posted its result. unlock relies
 * on the password dialog that a protected file brings up.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.model.RecentDocument;
import app.pdf.reading.ReadFileSheet;
import app.ui.binding.ActivityReadingBinding;
import app.ui.binding.DialogPasswordBinding;
import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.PasswordDialog;

import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Writes PDFs and opens them in the reader as the app does. */
public final class Reader {
    /**
     * Used both to register the provider in freshFileProvider and to build uris with
     * getUriForFile, so the two always agree.
     */
    public static final String AUTHORITY = "com.mx.lanlelin.tool.pdfreader.provider";

    /** An N-page PDF on external storage; a non-null password protects it. */
    public static File pdf(String name, int pages, String password) throws IOException {
        return pdf(Environment.getExternalStorageDirectory(), name, pages, password);
    }

    /**
     * pages may be 0, which saves a document without pages. The owner password is fixed, and the
     * given one is the user password that opening requires.
     */
    public static File pdf(File dir, String name, int pages, String password) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            // protect only records the policy; the encryption is applied when save writes the
            // file.
            if (password != null) document.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            document.save(file);
        }
        return file;
    }

    /** Starts the reader with the extras FileOpenClick puts. */
    public static ReadingActivity open(RecentDocument document) {
        Bundle bundle = new Bundle();
        bundle.putLong("ext_id", document.idMediaStore);
        bundle.putString("ext_name", document.fileName);
        bundle.putParcelable("ext_file_info", document);
        return start(new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class).putExtras(bundle));
    }

    /** Starts the reader as another app does, with a VIEW intent. */
    public static ReadingActivity view(Uri uri) {
        // The intent names no component; start gives ReadingActivity to buildActivity, which
        // creates that activity anyway.
        return start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf"));
    }

    /**
     * A uri of the app's FileProvider for the file. FileProvider keeps its roots in a static cache
     * that outlives Robolectric's per-test storage folders: each use empties it and sets the provider
     * up again.
     */
    public static Uri contentUri(File file) {
        freshFileProvider();
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), AUTHORITY, file);
    }

    /**
     * The cache is cleared before the provider is created, so create's attachInfo parses the paths
     * against this test's folders rather than reusing earlier ones. FileProvider refuses to attach
     * unless grantUriPermissions is true.
     */
    static void freshFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity comes back
     * resumed, though work it started on other threads may still be running.
     */
    public static ReadingActivity start(Intent intent) {
        freshFileProvider();
        return Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
    }

    public static ActivityReadingBinding views(ReadingActivity activity) {
        // Throws ClassCastException if the activity holds any binding other than
        // ActivityReadingBinding.
        return (ActivityReadingBinding) activity.binding;
    }

    public static String counter(ReadingActivity activity) {
        // Empty until the reader has shown its pages; unlock waits on exactly that.
        return views(activity).tvCurrentPage.getText().toString();
    }

    /** Waits for the counter to read the given text. */
    public static void awaitCounter(ReadingActivity activity, String text) {
        // Wait.until throws AssertionError after about ten seconds if the counter never shows this
        // text.
        Wait.until(() -> counter(activity).equals(text));
    }

    /** Taps the menu icon and returns the views of the sheet it opens. */
    public static BottomsheetReadFileBinding menu(ReadingActivity activity) {
        // Idling runs the work the click posted, so the sheet is attached before the lookup.
        // get(0) expects the sheet to be the manager's first fragment, or the cast fails.
        views(activity).ivMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ReadFileSheet) activity.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    /** Waits for the password dialog that the reader opens for a protected PDF. */
    public static PasswordDialog passwordDialog() {
        // Both checks are needed, since the latest dialog may be an earlier one or a password
        // dialog already dismissed.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PasswordDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers that dialog and waits for the pages. */
    public static void unlock(ReadingActivity activity, String password) {
        // tiedRename takes the typed password. After the save click the counter stays empty until
        // the document opens, so a wrong password ends in a timeout here.
        DialogPasswordBinding input = (DialogPasswordBinding) passwordDialog().binding;
        input.tiedRename.setText(password);
        input.btnSave.performClick();
        Wait.until(() -> !counter(activity).isEmpty());
    }
}
