// Stand-in for the ad SDK (no ad service here): an ad error.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped, though the SDK keeps it.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
