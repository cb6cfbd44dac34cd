/*
 * App creates one instance of this class. SplashScreen calls showAdIfAvailable, which either shows
 * the held AppOpenAd or falls back to fetchAd, whose load result goes to AppOpenLoadCallback.
 */
package com.mx.lanlelin.tool.pdfreader.ads;

import android.app.Activity;

import app.ads.AppOpenContentCallback;
import app.ads.AppOpenLoadCallback;
import app.util.NetworkUtilsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.mx.lanlelin.tool.pdfreader.base.App;

/**
 * The app-open ad: asks for one when ads are allowed and shows it when the app is opened. Its state
 * is kept by its load and content callbacks.
 */
public final class AppOpenManager {
    /**
     * Static, so it is shared by every instance; while it is true, showAdIfAvailable does nothing.
     */
    public static boolean isShowing;

    public AppOpenAd appOpenAd;

    // Epoch milliseconds of the last successful load.
    public long loadTime;

    public void fetchAd() {
        if (NetworkUtilsKt.isAdAllowed(App.getAppContext())) {
            AppOpenAd.load(App.getAppContext(), "YOUR_APP_OPEN_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new AppOpenLoadCallback(this));
        }
    }

    // With no ad loaded yet, the opening asks for one instead.
    public void showAdIfAvailable(Activity activity) {
        if (isShowing) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // The content callback is set before show, so it receives the events of this showing.
        appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
        appOpenAd.show(activity);
    }
}
