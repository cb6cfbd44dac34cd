/*
 * Keeps the HomeActivity bottom navigation menu in step with the ViewPager. On each page selection
 * it unchecks the previously checked item and checks the item at the same index. It then stores
 * that item in activity.menuItem for the next change.
 */
package app.home.viewmodel;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        MenuItem menuItem = this.activity.menuItem;
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            // With no stored item yet, the first menu item is taken as the one currently checked.
            this.activity.binding.btnvHome.getMenu().getItem(0).setChecked(false);
        }
        // Page and menu indexes are used interchangeably, so the menu needs at least as many items
        // as there are pages.
        this.activity.binding.btnvHome.getMenu().getItem(position).setChecked(true);
        this.activity.menuItem = this.activity.binding.btnvHome.getMenu().getItem(position);
    }
}
