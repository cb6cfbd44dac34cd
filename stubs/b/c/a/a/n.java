// Stand-in for the Play billing library (no Play Store here): the buy intent task.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class n implements Callable<Bundle> {
    public n(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        // No billing service gives a buy intent
        return null;
    }
}
