// Stand-in for the Play billing library (no Play Store here): the billing client. There is no Play
// Store billing service to bind to, so it never connects: no product is found and nothing is bought.
package b.c.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class d_2 extends c {
    /** Connection state: 0 disconnected, 1 connecting, 3 closed. */
    public int a;
    public final String b_4 = "stand-in";
    public final v d;
    public final Context e;
    public ServiceConnection g;
    /** What the connected service supports: subscriptions, their update, extra params, acknowledge. */
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    /** Pending purchases enabled. */
    public boolean n;
    /** Receives a purchase flow's result; no flow starts here. */
    public ResultReceiver p;
    private final h_2 purchasesListener;

    public d_2(boolean enablePendingPurchases, Context context, h_2 purchasesListener) {
        this.n = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new v(this.e);
        this.purchasesListener = purchasesListener;
    }

    /** Ready: never, as no billing service connects here. */
    public boolean b() {
        return false;
    }

    /** Reports a purchase flow's result to the purchases listener. */
    public void c(g_2 result) {
        purchasesListener.a(result, null);
    }

    /** Runs a task on the connected service: none is connected, so nothing runs. */
    public <T> Future<T> d(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        return null;
    }

    /** The result for a call that could not reach the service. */
    public g_2 f() {
        return t.l;
    }

    @Override
    public Purchase.a a(String type) {
        return new Purchase.a(new ArrayList<Purchase>());
    }

    /** The connection to the billing service. */
    public final class a implements ServiceConnection {
        private final e_2 listener;

        public a(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Whatever bound here is no Play billing service
            d_2.this.a = 0;
            listener.a(t.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d_2.this.a = 0;
        }
    }
}
