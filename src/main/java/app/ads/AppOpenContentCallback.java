/*
 * Full-screen callback for app open ads: a failed show is only logged, a shown ad sets the static
 * AppOpenManager.isShowing flag, and dismissal does nothing, so nothing in this class ever resets
 * that flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;

public class AppOpenContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent " + adError.getMessage());

    }

    /**
     * isShowing is static, so setting it here is seen by every AppOpenManager instance.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowing = true;

    }

    public AppOpenContentCallback(AppOpenManager manager) {}

    @Override
    public void onAdDismissedFullScreenContent() {
    }

}
