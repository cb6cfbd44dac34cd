// Stand-in for the Play billing library (no Play Store here): the billing client.
package b.c.a.a;

import com.android.billingclient.api.Purchase;

public abstract class c {
    /** The purchases of the given type ("inapp" or "subs") the store knows of. */
    public abstract Purchase.a a(String type);
}
