package app.home.viewmodel;

import android.widget.RelativeLayout;

import app.ui.binding.MainBinding;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

public final class BannerAdListener extends AdListener {
    /**
     * Ad views are placed inside this activity's binding, which must be a MainBinding.
     */
    public final HomeActivity activity;
    public final RelativeLayout.LayoutParams callback;

    public BannerAdListener(HomeActivity homeActivity, RelativeLayout.LayoutParams callback) {
        this.activity = homeActivity;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clears the content layout without adding an ad, so nothing stale stays shown.
        MainBinding binding = this.activity.binding;
        ((MainBinding) binding).shimmerLayout.stopShimmer();
        MainBinding binding2 = this.activity.binding;
        ((MainBinding) binding2).contentLayout.removeAllViews();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        MainBinding binding = this.activity.binding;
        ((MainBinding) binding).shimmerLayout.stopShimmer();
        // Removing all views first leaves a single copy of adView on repeated calls; adding a view
        // that still has a parent throws.
        MainBinding binding2 = this.activity.binding;
        ((MainBinding) binding2).contentLayout.removeAllViews();
        MainBinding binding3 = this.activity.binding;
        ((MainBinding) binding3).contentLayout.addView(this.activity.adView, this.callback);
    }

    @Override
    public void onAdOpened() {
    }
}
