// Stand-in for the ad SDK (no ad service here): an ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Empty here, without the SDK's build().
     */
    public static final class Builder {
    }
}
