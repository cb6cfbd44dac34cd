/*
 * Query callback that stores the returned subscription details list on the manager, replacing the
 * old list even with null.
 */
package app.billing;

import b.c.a.a.g_2;
import b.c.a.a.i_2;

import java.util.List;

public final class SubsQueryListener implements i_2 {
    public final BillingManager manager;

    public SubsQueryListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(g_2 resultBilling, List skuDetailsList) {
        manager.subsSkuDetails = skuDetailsList;
    }
}
