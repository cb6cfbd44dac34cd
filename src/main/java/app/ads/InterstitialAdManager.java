/*
 * Loads one interstitial ad for a given ad unit and tracks its status. The constructor starts a
 * load at once. The load callback stores the ad in loadedAd, sets state and attaches a
 * FullScreenCallback, which later clears loadedAd on show and keeps isShowing current. The fields
 * are public so that callback can change them, and the dismiss listener is set from outside.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.mx.lanlelin.tool.pdfreader.base.App;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;



    public String adUnitId;
    public InterstitialAd loadedAd; // Biến lưu quảng cáo đã load
    public boolean isShowing;
    public OnAdDismissedListener dismissListener;
    public String tag;
    public int maxAttempts;
    public int retryIntervalSec;
    /**
     * Starts as FAILED, becomes LOADING when a request is sent, then SUCCESS or FAILED once the
     * callback runs.
     */
    public LoadState state;

    public enum LoadState {
        LOADING,
        FAILED,
        SUCCESS
    }

    public interface OnAdDismissedListener {
        void onDismissed();
    }

    public InterstitialAdManager(String interstitialId) {
       adUnitId = interstitialId;
        this.tag = InterstitialAdManager.class.getSimpleName();
        this.maxAttempts = 4;
        this.retryIntervalSec = 5;
        this.state = LoadState.FAILED;
       loadAd();
    }



    /**
     * Each call sends a fresh request and sets LOADING at once; the result arrives later, so
     * loadedAd may still hold an earlier ad until then.
     */
    public final void loadAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        state = LoadState.LOADING;

        InterstitialAd.load(App.getAppContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // A failed load drops any earlier ad, so loadedAd and state stay consistent.
                loadedAd = null;
                state = LoadState.FAILED;
                Log.e(tag, "onAdFailedToLoad -> " + loadAdError.getMessage());

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                loadedAd = interstitialAd;

                // The callback is attached per ad, so each new ad updates this manager's isShowing
                // and loadedAd.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(InterstitialAdManager.this));
                state = LoadState.SUCCESS;
            }
        });
    }

}
