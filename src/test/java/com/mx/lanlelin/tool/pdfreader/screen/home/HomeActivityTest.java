/*
 * Exercises the home screen against three files in the shared documents folder. They differ in
 * name case, page count and modification time, so each sort gives its own order. Where a test
 * needs recent or favourite state, records go into the app database before Home.start. Lists are
 * always read through Home.rows, which lays out every row. After each test Home.stop destroys the
 * activities so they stop receiving event-bus posts meant for later tests.
 */
package com.mx.lanlelin.tool.pdfreader.screen.home;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Home.row;
import static testutil.Home.rows;
import static testutil.Home.store;
import static testutil.Wait.until;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.event.PremiumPurchasedEvent;
import app.files.list.AllFilesFragment;
import app.info.AdsRemovedEvent;
import app.model.RecentDocument;
import app.prefs.PrefsKt;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.reading.ReadingActivity;
import com.mx.lanlelin.tool.pdfreader.screen.setting.SettingActivity;

import java.io.File;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import testutil.Home;
import testutil.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set in files() before each test and compared against the rows the lists show.
     */
    private File alpha, beta, gamma;

    @Before
    public void files() throws Exception {
        File dir = Home.documents();
        beta = Home.pdf(dir, "beta.pdf", 3);
        gamma = Home.pdf(dir, "Gamma.pdf", 1);
        // Three, one and two blank pages give the files three different sizes.
        alpha = Home.pdf(dir, "alpha.pdf", 2);
        beta.setLastModified(1_600_000_000_000L);
        alpha.setLastModified(1_650_000_000_000L);
        // Modification times run beta, then alpha, then gamma, with gamma the newest.
        gamma.setLastModified(1_700_000_000_000L);
        // Install order beta, gamma, alpha gives ids 1, 2, 3 and is the order the all-files tab
        // shows before any sort.
        MediaStoreProvider.install(beta, gamma, alpha);
    }

    @After
    public void stop() {
        Home.stop();
    }

    @Test
    public void tabsListDevicePdfsRecentAndFavourites() throws Exception {
        store(beta, true, false);
        store(gamma, false, true);
        HomeActivity home = Home.start();

        // Only gamma shows the star, because only its record is favourite; beta's recent flag adds
        // no mark in this tab.
        assertEquals(asList(row(beta, false), row(gamma, true), row(alpha, false)), rows(home, 0));
        // Selecting a bottom navigation item moves the pager, and moving the pager selects the
        // item, so both directions are checked.
        home.binding.btnvHome.setSelectedItemId(R.id.recent_file);
        assertEquals(1, home.binding.vpHome.getCurrentItem());
        assertEquals(asList(row(beta, false)), rows(home, 1));
        home.binding.vpHome.setCurrentItem(2);
        assertEquals(R.id.favorite_file, home.binding.btnvHome.getSelectedItemId());
        assertEquals(asList(row(gamma, true)), rows(home, 2));
    }

    @Test
    public void anEmptyListShowsItsOwnText() {
        // Installing with no files empties the store set up in files(), so every tab starts empty.
        MediaStoreProvider.install();
        HomeActivity home = Home.start();
        String[] texts = {"No PDF files found", "No recent files", "No favourite files yet"};
        for (int page = 0; page < 3; page++) {
            View view = Home.page(home, page).requireView();
            assertEquals(View.VISIBLE, view.findViewById(R.id.layout_no_file).getVisibility());
            assertEquals(texts[page], ((TextView) view.findViewById(R.id.tv_content_no_file)).getText().toString());
            assertEquals(emptyList(), rows(home, page));
        }
    }

    @Test
    public void searchFiltersByNameAndSortReorders() {
        // A sort chosen before the list arrives does nothing.
        assertTrue(new AllFilesFragment().onOptionsItemSelected(new RoboMenuItem(R.id.sort_name)));
        HomeActivity home = Home.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Menu menu = home.binding.tbHome.getMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The filter ignores case: "AL" matches alpha but not beta or Gamma.
        search.setQuery("AL", false);
        assertEquals(asList(row(alpha, false)), rows(home, 0));
        search.setQuery("", false);
        assertEquals(3, rows(home, 0).size());

        // Name order ignores case, so Gamma comes after beta even though an uppercase G sorts
        // first in plain character order.
        menu.performIdentifierAction(R.id.sort_name, 0);
        assertEquals(asList(row(alpha, false), row(beta, false), row(gamma, false)), rows(home, 0));
        // Size order puts the largest first: beta with three pages, alpha with two, gamma with
        // one.
        menu.performIdentifierAction(R.id.sort_size, 0);
        assertEquals(asList(row(beta, false), row(alpha, false), row(gamma, false)), rows(home, 0));
        // Date order is newest first, the reverse of the modification times set in files().
        menu.performIdentifierAction(R.id.sort_date, 0);
        assertEquals(asList(row(gamma, false), row(alpha, false), row(beta, false)), rows(home, 0));

        menu.performIdentifierAction(R.id.settings, 0);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    /**
     * Clicking the row's item_parent view starts the reader, and the returned intent is taken off
     * the shadow's queue.
     */
    static Intent tap(HomeActivity home, int page, String name) {
        Home.rowView(home, page, name).findViewById(R.id.item_parent).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tappingAFileAddsItToRecentAndOpensTheReader() {
        HomeActivity home = Home.start();
        Intent reader = tap(home, 0, "alpha");

        assertEquals(ReadingActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("alpha", reader.getStringExtra("ext_name"));
        // The name extra has no .pdf suffix, while the parcelled record carries the full path.
        assertEquals(alpha.getPath(), ((RecentDocument) reader.getParcelableExtra("ext_file_info")).filePath);
        // The recent list is written in the background, so the check polls until it holds the
        // tapped file.
        until(() -> rows(home, 1).equals(asList(row(alpha, false))));
    }

    // Each tap moves the interstitial counter past its preload and show points, but no ad ever loads.
    @Test
    public void everyTapOpensTheReaderAtOnceWhileNoAdLoads() {
        HomeActivity home = Home.start();
        for (int i = 0; i < 6; i++) {
            assertEquals("beta", tap(home, 0, "beta").getStringExtra("ext_name"));
        }
    }

    @Test
    public void theReadersFavouriteToggleReachesTheFavouritesList() {
        HomeActivity home = Home.start();
        // The reader is built from the very intent the tap produced, so it works on the same
        // record.
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, tap(home, 0, "alpha")).setup().get();
        for (boolean favourite : new boolean[] {true, false}) {
            // The first pass marks alpha favourite and the second unmarks it. Each pass reopens
            // the menu sheet, which appears as the reader's first fragment.
            reader.findViewById(R.id.iv_menu).performClick();
            until(() -> reader.getSupportFragmentManager().getFragments().size() > 0);
            Fragment sheet = reader.getSupportFragmentManager().getFragments().get(0);
            sheet.requireView().findViewById(R.id.btn_favourite).performClick();
            until(() -> rows(home, 2).equals(favourite ? asList(row(alpha, true)) : emptyList()));
            // Index 2 is alpha in the unsorted all-files order, and its star follows the toggle.
            assertEquals(row(alpha, favourite), rows(home, 0).get(2));
        }
    }

    // Launches one to three count up; the fourth asks for a review, which fails here, so nothing is saved.
    @Test
    public void theFourthLaunchAsksForAReview() {
        SharedPreferences preferences = PrefsKt.getPreferences();
        for (int launch = 1; launch <= 4; launch++) {
            HomeActivity home = Home.start();
            assertEquals(launch == 4, home.reviewManager != null);
            // The counter defaults to 1 and each launch stores one more, up to 4: launches 1, 2,
            // 3, 4 leave 2, 3, 4, 4.
            assertEquals(Math.min(launch + 1, 4), preferences.getInt("key_number_open_app", 1));
        }
        // The rate flag is left unset, so setting it by hand shows that a set flag stops the next
        // launch from asking.
        assertEquals(false, preferences.contains("key_is_show_rate"));
        PrefsKt.putPreference("key_is_show_rate", true);
        assertEquals(null, Home.start().reviewManager);
    }

    // No ad loads: the banner area stays empty; a purchase, or VIP at the start, removes it.
    @Test
    public void theBannerAreaStaysEmptyAndGoesForVipOrAPurchase() {
        HomeActivity home = Home.start();
        // No banner view was added and the shimmer placeholder never started.
        assertEquals(0, home.binding.layoutBanner.getChildCount());
        assertEquals(false, home.binding.smallShimmer.isShimmerStarted());
        for (Object event : new Object[] {new AdsRemovedEvent(), new PremiumPurchasedEvent()}) {
            // The banner is forced visible first, so each event is seen to hide it on its own.
            home.binding.layoutBanner.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(event);
            assertEquals(View.GONE, home.binding.layoutBanner.getVisibility());
        }
        // With the VIP flag saved before launch, a new home screen hides the banner from the
        // start.
        PrefsKt.putPreference("key_is_vip", true);
        assertEquals(View.GONE, Home.start().binding.layoutBanner.getVisibility());
    }
}
