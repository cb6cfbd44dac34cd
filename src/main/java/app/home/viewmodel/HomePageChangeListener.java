package app.home.viewmodel;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.MainBinding;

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
        // Only the item remembered from the previous call is changed here.
        MenuItem menuItem = this.activity.menuItem;
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            // With no item remembered yet, item 0 is unchecked.
            MainBinding binding = this.activity.binding;
            ((MainBinding) binding).bottomNavigation.getMenu().getItem(0).setChecked(false);
        }
        MainBinding binding2 = this.activity.binding;
        ((MainBinding) binding2).bottomNavigation.getMenu().getItem(position).setChecked(true);
        HomeActivity homeActivity = this.activity;
        MainBinding binding3 = homeActivity.binding;
        // Stored so the next page change starts from this item.
        homeActivity.menuItem = ((MainBinding) binding3).bottomNavigation.getMenu().getItem(position);
    }
}
