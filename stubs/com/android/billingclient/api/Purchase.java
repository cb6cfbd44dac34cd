// Stand-in for the Play billing library (no Play Store here): a purchase. Nothing here makes one;
// only a test's own call builds one from its JSON and hands it to the purchases listener.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** The purchase's JSON: "purchaseState" (1 purchased, 2 pending), "purchaseToken", "acknowledged". */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The purchase state: 1 purchased, 2 pending, 0 unknown. */
    public int a() {
        return c.optInt("purchaseState");
    }

    /** The answer to a purchases query. */
    public static class a {
        public final List<Purchase> a;

        public a(List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
