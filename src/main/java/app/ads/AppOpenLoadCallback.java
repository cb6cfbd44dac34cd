/*
 * Load callback for app open ads: on success it hands the loaded ad to the manager passed in and
 * stamps the load time, while a failure is only logged and leaves the manager's earlier ad and
 * time as they were.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;

import java.util.Date;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.e("AppOpenManager", "AppOpenAdLoadCallback -> onAdFailedToLoad -> " + loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;

        // Milliseconds since the epoch, the same scale as System.currentTimeMillis().
        manager.loadTime = (new Date()).getTime();
    }
}
