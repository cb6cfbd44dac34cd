// Stand-in for the Play billing library (no Play Store here): the params of a purchase flow.
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class f_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public f_2(Object unused) {
    }
}
