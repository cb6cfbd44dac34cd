package app.ads;

import android.util.Log;

import b.g.b.b.a.k;

import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;

public class AppOpenContentCallback extends k {
    @Override
    public void b(b.g.b.b.a.a adError) {
        // Called when fullscreen content failed to show.
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent " + adError.b_4);

    }

    /**
     * This class only ever sets isShowing to true.
     */
    @Override
    public void c() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowing = true;

    }

    /**
     * The manager argument is ignored; the only state touched is the static
     * AppOpenManager.isShowing.
     */
    public AppOpenContentCallback(AppOpenManager manager) {}

    @Override
    public void a() {
    }

}
