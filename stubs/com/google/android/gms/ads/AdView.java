// Stand-in for the ad SDK (no ad service here): a banner view that shows nothing; every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the listener hears of the failure. */
    public void loadAd(AdRequest request) {
        // Fails at once, on the calling thread; the SDK loads in the background and calls back
        // later.
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(-1, "No ad service here"));
        }
    }
}
