// Stand-in for the Play billing library (no Play Store here): listener of purchase updates.
package b.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void a(g_2 result, List<Purchase> purchases);
}
