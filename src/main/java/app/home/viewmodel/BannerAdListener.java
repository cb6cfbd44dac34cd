/*
 * Reacts to banner ad events for a HomeActivity. When loading ends either way, the shimmer
 * placeholder stops and the banner container is emptied. On success, the activity's adView is then
 * added with the stored layout params. Every other callback does nothing.
 */
package app.home.viewmodel;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

public final class BannerAdListener extends AdListener {
    /**
     * Ad views are placed inside this activity's binding.
     */
    public final HomeActivity activity;
    /**
     * Layout params applied to the adView when it is added in onAdLoaded.
     */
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
        this.activity.binding.smallShimmer.stopShimmer();
        this.activity.binding.layoutBanner.removeAllViews();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        this.activity.binding.smallShimmer.stopShimmer();
        // Emptying the container first leaves exactly one child after each load, and detaches
        // adView if it is already there, since addView throws for a view that still has a parent.
        this.activity.binding.layoutBanner.removeAllViews();
        this.activity.binding.layoutBanner.addView(this.activity.adView, this.callback);
    }

    @Override
    public void onAdOpened() {
    }
}
