/*
 * Full-screen callback that InterstitialAdManager attaches to each interstitial it loads; it keeps
 * the owner's isShowing flag in step with the ad and, whether the ad fails to show or is closed,
 * notifies the owner's dismiss listener if one is set.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;

  public FullScreenCallback(InterstitialAdManager owner) {
      this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.isShowing = true;
       InterstitialAdManager manager = this.owner;
        // The shown ad is dropped from the owner as soon as it appears, so the owner holds no ad
        // until loadAd() runs again.
        manager.loadedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e(this.owner.tag, "onAdFailedToShowFullScreenContent adError: " + adError.getMessage());
        this.owner.isShowing = false;

       // The listener fires here as well as on dismissal, so a caller waiting on it proceeds
       // whether or not the ad appeared.
       InterstitialAdManager.OnAdDismissedListener listener = this.owner.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.isShowing = false;
       InterstitialAdManager.OnAdDismissedListener listener = owner.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }

    }
}
