// Stand-in for the ad SDK (no ad service here): a banner view that shows nothing; every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import b.g.b.b.a.c;
import b.g.b.b.a.f_2;
import b.g.b.b.a.g_2;
import b.g.b.b.a.l;

public final class AdView extends FrameLayout {
    private g_2 adSize;
    private String adUnitId;
    private c listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the listener hears of the failure. */
    public void a(f_2 request) {
        if (listener != null) {
            listener.c(new l(-1, "No ad service here"));
        }
    }
}
