package app.ads;

import android.util.Log;

import b.g.b.b.a.f_2;
import b.g.b.b.a.l;
import b.g.b.b.a.y.a;
import b.g.b.b.a.y.b_2;

import com.mx.lanlelin.tool.pdfreader.base.App;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;



    public String adUnitId;
    public a loadedAd; // Biến lưu quảng cáo đã load
    public boolean isShowing;
    public OnAdDismissedListener dismissListener;
    public String tag;
    public int maxAttempts;
    public int retryIntervalSec;
    public LoadState state;

    public enum LoadState {
        LOADING,
        FAILED,
        SUCCESS
    }

    public interface OnAdDismissedListener {
        void onDismissed();
    }

    /**
     * Starts the first load right away; state reads FAILED only until loadAd sets LOADING.
     */
    public InterstitialAdManager(String interstitialId) {
       adUnitId = interstitialId;
        this.tag = InterstitialAdManager.class.getSimpleName();
        this.maxAttempts = 4;
        this.retryIntervalSec = 5;
        this.state = LoadState.FAILED;
       loadAd();
    }



    public final void loadAd() {
        f_2 adRequest = new f_2(new f_2.a());
        // state stays LOADING until one of the callbacks below sets FAILED or SUCCESS.
        state = LoadState.LOADING;

        a.a(App.getAppContext(), adUnitId, adRequest, new b_2() {
            @Override
            public void a(l loadAdError) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // Drops any earlier ad, so a failed reload leaves loadedAd null.
                loadedAd = null;
                state = LoadState.FAILED;
                Log.e(tag, "onAdFailedToLoad -> " + loadAdError.b_4);

            }

            @Override
            public void b(Object o) {
                a interstitialAd = (a) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                loadedAd = interstitialAd;

                // The callback is attached before state becomes SUCCESS, so every SUCCESS ad
                // already has it.
                interstitialAd.b(new FullScreenCallback(InterstitialAdManager.this));
                state = LoadState.SUCCESS;
            }
        });
    }

}
