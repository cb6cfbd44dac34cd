// Stand-in for the ad SDK (no ad service here): an ad size.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No dimensions here; the SDK's banner is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
