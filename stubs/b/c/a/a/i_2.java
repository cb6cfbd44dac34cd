// Stand-in for the Play billing library (no Play Store here): listener of a SKU details query.
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<SkuDetails> skuDetails);
}
