package app.ads;

import android.util.Log;

import b.g.b.b.a.l;

import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;

import java.util.Date;

public class AppOpenLoadCallback extends b.g.b.b.a.u.a.a_2 {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(l loadAdError) {
        // Handle the error.
        Log.e("AppOpenManager", "AppOpenAdLoadCallback -> onAdFailedToLoad -> " + loadAdError.b_4);
    }

    @Override
    public void b(Object o) {
        // This cast throws ClassCastException if any other type is delivered.
        b.g.b.b.a.u.a appOpenAd = (b.g.b.b.a.u.a) o;
        manager.appOpenAd = appOpenAd;

        // Epoch milliseconds, set together with appOpenAd on every successful load.
        manager.loadTime = (new Date()).getTime();
    }
}
