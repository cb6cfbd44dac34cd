// Stand-in for the Play billing library (no Play Store here): the buy intent task to update a subscription.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class k implements Callable<Bundle> {
    public k(d_2 client, f_2 params, SkuDetails skuDetails) {
    }

    @Override
    public Bundle call() {
        // No billing service gives a buy intent
        return null;
    }
}
