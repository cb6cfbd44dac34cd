/*
 * Supplies three home pages to a ViewPager and builds a new fragment for each position requested.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged discards the current
 * pages and rebuilds them.
 */
package app.home.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.files.list.AllFilesFragment;
import app.files.list.FavouriteFilesFragment;
import app.files.list.RecentFilesFragment;

public final class HomePagerAdapter extends FragmentStatePagerAdapter {

    public HomePagerAdapter(Context context, FragmentManager fm, HomeViewModel viewModel) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of pages getItem can produce.
        return 3;
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    // Page 0 lists all device files, 1 the recent ones, 2 the favourites.
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new AllFilesFragment();
        }
        // Any position other than 0 or 1, such as 2, yields the favourites page.
        return position == 1 ? new RecentFilesFragment() : new FavouriteFilesFragment();
    }
}
