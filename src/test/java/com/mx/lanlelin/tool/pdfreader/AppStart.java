/*
 * Builds or reads a folder of PDFs, registers them as the media store's contents, launches the
 * home screen through the shared test helpers, renders its window into a bitmap and prints each
 * tab. The steps must run in this order. The store and the mounted shared storage have to exist
 * before Home.start. The looper has to be idled before drawing so the lists are already filled.
 */
package com.mx.lanlelin.tool.pdfreader;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import testutil.Home;
import testutil.MediaStoreProvider;

/**
 * Starts the app from its launcher under Robolectric, with the PDFs of the folder named by -Dpdf.folder
 * (else two samples) in the device's media store; saves the home screen to target/app-start.png and
 * prints what it shows. Not a test: run it with -Dtest=AppStart (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        String folder = System.getProperty("pdf.folder");
        // Without the property, a new temporary folder gets a one-page and a twelve-page sample,
        // so the run always has something to list.
        File dir = folder != null ? new File(folder) : Files.createTempDirectory("pdfs").toFile();
        if (folder == null) {
            Home.pdf(dir, "Welcome.pdf", 1);
            Home.pdf(dir, "Manual.pdf", 12);
        }
        File[] files = dir.listFiles(File::isFile);
        // listFiles gives null when the path is not a readable folder. An empty folder gives an
        // empty array, which still runs and shows the empty-list texts.
        if (files == null) throw new IllegalArgumentException("pdf.folder is not a folder: " + dir.getAbsolutePath());
        // Sorting by path fixes the order, and so the 1-based ids the media store gives each file.
        Arrays.sort(files);
        MediaStoreProvider.install(files);
        ShadowEnvironment.addExternalDir("sdcard");

        HomeActivity home = Home.start();
        // Half a second of main-looper time lets posted loading work finish before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("PDFs from " + dir.getAbsolutePath());
        System.out.println("Screen saved to " + png.getAbsolutePath() + " (" + picture.getWidth() + "x" + picture.getHeight() + ")");
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        Menu tabs = home.binding.btnvHome.getMenu();
        // Pages 0 to 2 are all files, recent and favourites, and the one the pager currently shows
        // is marked.
        for (int page = 0; page < 3; page++) {
            boolean shown = home.binding.vpHome.getCurrentItem() == page;
            System.out.println("Tab " + tabs.getItem(page).getTitle() + (shown ? " (shown)" : "") + ":");
            View empty = Home.page(home, page).requireView().findViewById(R.id.layout_no_file);
            if (empty.getVisibility() == View.VISIBLE) {
                System.out.println("  " + ((TextView) empty.findViewById(R.id.tv_content_no_file)).getText());
            }
            for (String row : Home.rows(home, page)) System.out.println("  " + row);
        }
    }
}
