// Stand-in for the Play billing library (no Play Store here): a product's details. No store answers
// here, so no query finds any.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    /** The package name. */
    public String c() {
        return b.optString("packageName");
    }
}
