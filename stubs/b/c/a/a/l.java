// Stand-in for the Play billing library (no Play Store here): the buy intent task with extra params.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class l implements Callable<Bundle> {
    public l(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        // No billing service gives a buy intent
        return null;
    }
}
