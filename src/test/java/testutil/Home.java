/*
 * Helpers that start the app through its splash screen and read the home screen's three list pages
 * as strings. start records every activity controller it builds in a shared static list that stop
 * later tears down. Tests must therefore call stop after each test to keep activities from piling
 * up. rows forces a full layout before reading, and row formats a file the same way, so the two
 * can be compared with equals.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.files.list.AllFilesFragment;
import app.files.list.FavouriteFilesFragment;
import app.files.list.RecentFilesFragment;
import app.model.Bookmark;
import app.model.RecentDocument;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.activity.SplashScreen;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app as the launcher does and reads its home screen: page 0 all files, 1 recent, 2 favourites. */
public final class Home {
    /**
     * Indexed by page number; page looks up fragments by these exact classes.
     */
    private static final Class<?>[] PAGES = {AllFilesFragment.class, RecentFilesFragment.class, FavouriteFilesFragment.class};
    /**
     * Controllers from every start since the last stop, in the order they were created.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** The documents folder on the device's shared storage, mounted. */
    public static File documents() {
        ShadowEnvironment.addExternalDir("sdcard");
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        return dir;
    }

    /** Writes a PDF of the given number of blank pages. */
    public static File pdf(File dir, String name, int pages) throws IOException {
        // No password is passed, so the PDF opens without one.
        return Reader.pdf(dir, name, pages, null);
    }

    /** Stores the file's record in the app's database, as recent and/or favourite. */
    public static void store(File file, boolean recent, boolean favourite) throws Exception {
        // The name is stored without .pdf, matching what the list rows show. The id is always 1,
        // and the remaining numbers are the same for every stored file.
        RecentDocument record = new RecentDocument(1L, file.getName().replace(".pdf", ""), file.getPath(), file.lastModified(),
                file.length(), 0, 5L, recent, favourite, new Bookmark(false, new ArrayList<>()));
        Wait.io(() -> { App.getDatabase().fileInfoDao().insert(record); return null; });
    }

    /** Launches SplashScreen, then the screen it starts, and waits until the three lists are bound. */
    public static HomeActivity start() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        started.add(splash);
        // The splash's next started intent is passed on, so the home screen gets the same extras.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        started.add(home);
        for (int page = 0; page < 3; page++) {
            int p = page;
            // Each page's list is bound asynchronously, and a null adapter means that page has not
            // loaded yet.
            Wait.until(() -> list(home.get(), p).getAdapter() != null);
        }
        return home.get();
    }

    /** Destroys the started activities, so that they leave the event bus. */
    public static void stop() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    public static Fragment page(HomeActivity home, int page) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Matches the exact class, so a subclass would not count; when nothing matches, the
            // test fails.
            if (fragment.getClass() == PAGES[page]) return fragment;
        }
        throw new AssertionError("no page " + page);
    }

    public static RecyclerView list(HomeActivity home, int page) {
        return page(home, page).requireView().findViewById(R.id.rv_all_file);
    }

    /** The rows a list holds, each as name, date, size and a star when the star shows. */
    public static List<String> rows(HomeActivity home, int page) {
        RecyclerView list = list(home, page);
        // Unbounded height: every row is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        // A hidden list, as when the empty-state layout shows instead, gives no rows.
        if (list.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Joins name, date and size with single spaces, adding " *" only when the favourite
            // icon is visible.
            rows.add(text(row, R.id.item_tv_name) + " " + text(row, R.id.item_tv_date) + " " + text(row, R.id.item_tv_size)
                    + (row.findViewById(R.id.item_iv_favourite).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return rows;
    }

    /** The row a list should show for the file. */
    public static String row(File file, boolean star) {
        // Cuts the last four characters, the .pdf extension, so alpha.pdf gives alpha.
        String name = file.getName().substring(0, file.getName().length() - 4);
        // The date keeps only the day in the default time zone, and the size goes through
        // Android's Formatter, as the list rows are expected to show them.
        return name + " " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified())) + " "
                + Formatter.formatFileSize(RuntimeEnvironment.getApplication(), file.length()) + (star ? " *" : "");
    }

    public static View rowView(HomeActivity home, int page, String name) {
        RecyclerView list = list(home, page);
        // Called only for its layout pass, so that the list has child views to search.
        rows(home, page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.item_tv_name).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
