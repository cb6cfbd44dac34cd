package com.mx.lanlelin.tool.pdfreader.ads;

import android.app.Activity;

import app.ads.AppOpenContentCallback;
import app.ads.AppOpenLoadCallback;
import app.util.NetworkUtilsKt;

import b.g.b.b.a.f_2;

import com.mx.lanlelin.tool.pdfreader.base.App;

/**
 * The app-open ad: asks for one when ads are allowed and shows it when the app is opened. Its state
 * is kept by its load and content callbacks.
 */
public final class AppOpenManager {
    public static boolean isShowing;

    public b.g.b.b.a.u.a appOpenAd;

    // Epoch milliseconds of the last successful load.
    public long loadTime;

    public void fetchAd() {
        if (NetworkUtilsKt.isAdAllowed(App.getAppContext())) {
            b.g.b.b.a.u.a.a(App.getAppContext(), "YOUR_APP_OPEN_AD_UNIT_ID", new f_2(new f_2.a()), new AppOpenLoadCallback(this));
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
        appOpenAd.b(new AppOpenContentCallback(this));
        appOpenAd.show(activity);
    }
}
