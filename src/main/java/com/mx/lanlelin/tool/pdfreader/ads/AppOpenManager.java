package com.mx.lanlelin.tool.pdfreader.ads;

/**
 * State of the app-open ad, kept by its load and content callbacks.
 */
public final class AppOpenManager {
    public static boolean isShowing;

    public b.g.b.b.a.u.a appOpenAd;

    // Epoch milliseconds of the last successful load.
    public long loadTime;
}
