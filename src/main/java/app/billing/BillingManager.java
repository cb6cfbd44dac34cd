/*
 * Keeps one shared billing connection and works out whether the user owns an active in-app
 * purchase or subscription. startConnection builds a new d_2 around purchaseListener, registers
 * the update receiver once and binds the billing service. Its state callback then loads product
 * details for one in-app id and two subscription ids into the list fields. It also recomputes the
 * flag through isAdsRemoved, saves it to shared preferences and posts AdsRemovedEvent when it is
 * true. purchaseListener acknowledges each new, unacknowledged purchase through setupListener and
 * reports the outcome to view, so view must be assigned before any purchase callback arrives.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import app.info.AdsRemovedEvent;
import app.billing.listener.PurchaseListener;

import b.c.a.a.b0;
import b.c.a.a.d_2;
import b.c.a.a.e_2;
import b.c.a.a.f0;
import b.c.a.a.g_2;
import b.c.a.a.h_2;
import b.c.a.a.i_2;
import b.c.a.a.t;
import b.c.a.a.v;
import b.c.a.a.w;
import b.c.a.a.x;
import b.c.a.a.z;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.mx.lanlelin.tool.pdfreader.base.App;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class BillingManager {
    @SuppressLint("StaticFieldLeak")
    public static BillingManager instance;
    public static final String TAG = "b.a.a.a.a.m.c";

    /**
     * Receives onPurchaseSuccess and onPurchaseFailure; neither listener checks it for null, so it
     * must be set before connecting.
     */
    public PurchaseListener view;
    /**
     * Null until startConnection runs; each startConnection call replaces it with a fresh d_2,
     * which the listeners cast back to d_2.
     */
    public b.c.a.a.c billingClient;

    /**
     * Overwritten by SubsQueryListener, and can become null because the failure branches in
     * startConnection pass a null list.
     */
    public List<SkuDetails> subsSkuDetails;
    public List<SkuDetails> inAppSkuDetails = new ArrayList();
    /**
     * Gets the result of each acknowledgement attempt and calls view.onPurchaseSuccess without
     * looking at the result code.
     */
    public b.c.a.a.b_2 setupListener;
    public final h_2 purchaseListener;

    /**
     * Synchronized so that two first calls on different threads cannot each create an instance.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Fails fast on a null context, then either starts an asynchronous bind and returns early, or
     * hands an immediate result to stateListener at the end.
     */
    public void startConnection(Context context) {
        h_2 purchasesListener = this.purchaseListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {
            d_2 client = new d_2(true, context, purchasesListener);
            this.billingClient = client;
            e_2 stateListener = new e_2() {

                public final void a(g_2 resultBilling) {
                    // Only a result code of 0 triggers the queries and flag update; any other code
                    // leaves everything unchanged.
                    if (resultBilling.a == 0) {
                        // in-APP
                        List result = Collections.singletonList("com.mx.lanlelin.tool.pdfreader.premium");
                        // The product id list is copied into a mutable ArrayList before it is
                        // handed to x.
                        ArrayList docsObj = new ArrayList<>(result);
                        i_2 listener = new InAppQueryListener(BillingManager.this);
                        String skuType;
                        skuType = "inapp";
                        d_2 inAppClient = (d_2) billingClient;
                        g_2 billingResult;

                        // Each query passes three checks. If client.b() is false the listener gets
                        // t.l; an empty type gives t.g. Otherwise d runs the x task with a 30000
                        // ms limit and a z fallback, and only a null return from d sends f()'s
                        // result to the listener.
                        if (!inAppClient.b()) {
                            billingResult = t.l;
                            listener.a(billingResult, null);
                        } else if (TextUtils.isEmpty(skuType)) {
                            b.g.b.b.i.i.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            billingResult = t.g;
                            listener.a(billingResult, null);
                        } else if (inAppClient.d(new x(inAppClient, skuType, docsObj, null, listener), 30000L, new z(listener)) == null) {
                            billingResult = inAppClient.f();
                            listener.a(billingResult, null);
                        }
                        // Subscription
                        List result1 = Arrays.asList("mirroring_pro_year", "mirroring_pro_month");
                        ArrayList subsSkus = new ArrayList<>(result1);
                        i_2 listener1 = new SubsQueryListener(BillingManager.this);
                        String skuType1;
                        skuType1 = "subs";
                        d_2 subsClient = (d_2) billingClient;
                        g_2 billingResult_;

                        if (!subsClient.b()) {
                            billingResult_ = t.l;
                            listener1.a(billingResult_, null);
                        } else if (TextUtils.isEmpty(skuType1)) {
                            b.g.b.b.i.i.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            billingResult_ = t.g;
                            listener1.a(billingResult_, null);
                        } else if (subsClient.d(new x(subsClient, skuType1, subsSkus, null, listener1), 30000L, new z(listener1)) == null) {
                            billingResult_ = subsClient.f();
                            listener1.a(billingResult_, null);
                        }

                        // billingClient is already set at this point, so isAdsRemoved queries it
                        // directly and does not re-enter startConnection.
                        boolean adsRemoved = isAdsRemoved(context);
                        Boolean adsRemovedValue = adsRemoved;
                        // Mode 0 is Context.MODE_PRIVATE; the flag is stored under key_is_vip in
                        // the pdf_reader_db file.
                        SharedPreferences preferences = App.getAppContext().getSharedPreferences("pdf_reader_db", 0);
                        Intrinsics.checkNotNullExpressionValue(preferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
                        SharedPreferences.Editor editor = preferences.edit();

                        if (adsRemovedValue instanceof Boolean) {
                            editor.putBoolean("key_is_vip", adsRemovedValue);
                        } else {
                            if ((Object) adsRemovedValue instanceof Integer) {
                                editor.putInt("key_is_vip", ((Number) (Object) adsRemovedValue).intValue());
                            } else {
                                if ((Object) adsRemovedValue instanceof Float) {
                                    editor.putFloat("key_is_vip", ((Number) (Object) adsRemovedValue).floatValue());
                                } else {
                                    if ((Object) adsRemovedValue instanceof Long) {
                                        editor.putLong("key_is_vip", ((Number) (Object) adsRemovedValue).longValue());
                                    } else {
                                        editor.putString("key_is_vip", adsRemovedValue.toString());
                                    }
                                }
                            }
                        }

                        // apply commits asynchronously, so the event below may be posted before
                        // the value reaches disk.
                        editor.apply();
                        // A true result is both saved and announced; a false one is only saved.
                        if (adsRemoved) {
                            EventBus.getDefault().post(new AdsRemovedEvent());
                        }
                        Log.e(TAG, "isRemovedAds= " + adsRemoved);
                    }
                }
            };
            g_2 billingResult = null;
            // When client.b() is true, stateListener gets t.k straight away and no new bind is
            // attempted.
            if (client.b()) {
                b.g.b.b.i.i.b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingResult = t.k;
            } else {
                // client.a works as a connection state. 1 means a bind is under way and gives t.d,
                // 3 refuses reuse with t.l, and any other value starts a new bind.
                int serviceConnection = client.a;
                if (serviceConnection == 1) {
                    b.g.b.b.i.i.b_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    billingResult = t.d;
                } else if (serviceConnection == 3) {
                    b.g.b.b.i.i.b_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    billingResult = t.l;
                } else {
                    // Set to 1 before binding so that a second call sees the bind in progress;
                    // every failure path below resets it to 0.
                    client.a = 1;
                    v receiverHolder = client.d;
                    w receiver = receiverHolder.b;
                    Context appContext = receiverHolder.a;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

                    // The b_4 flag makes sure the PURCHASES_UPDATED receiver is registered at most
                    // once for each w.
                    if (!receiver.b_4) {
                        appContext.registerReceiver(receiver.c.b, intentFilter);
                        receiver.b_4 = true;
                    }
                    b.g.b.b.i.i.b_2.c("BillingClient", "Starting in-app billing setup.");
                    // stateListener is handed to the connection object client.g, because a
                    // successful bind returns before the stateListener.a call at the end.
                    client.g = client.new a(stateListener, null);
                    // The bind intent is pinned to the com.android.vending package, and only the
                    // first resolved service is considered.
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List resolveInfos = client.e.getPackageManager().queryIntentServices(intent, 0);
                    String errorMsg;
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        ServiceInfo serviceInfo = ((ResolveInfo)resolveInfos.get(0)).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;

                            // Binding goes ahead only when the resolved service belongs to
                            // com.android.vending and has a class name.
                            if (!"com.android.vending".equals(packageName) || className == null) {
                                errorMsg = "The device doesn't have valid Play Store.";
                                b.g.b.b.i.i.b_2.f("BillingClient", errorMsg);
                            } else {
                                ComponentName comp = new ComponentName(packageName, className);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(comp);
                                // client.b_4 is passed to the service under the
                                // playBillingLibraryVersion extra.
                                serviceIntent.putExtra("playBillingLibraryVersion", client.b_4);
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (client.e.bindService(serviceIntent, client.g, 1)) {
                                    b.g.b.b.i.i.b_2.c("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                errorMsg = "Connection to Billing service is blocked.";
                                b.g.b.b.i.i.b_2.f("BillingClient", errorMsg);
                            }
                        }
                    }
                    // Reached when no service resolved, the service was rejected or bindService
                    // returned false; the state goes back to 0 and stateListener receives t.c.
                    client.a = 0;
                    b.g.b.b.i.i.b_2.c("BillingClient", "Billing service unavailable on device.");
                    billingResult = t.c;
                }}
            stateListener.a(billingResult);
        }
    }

    /**
     * Returns true if any inapp purchase has a() equal to 1, and otherwise checks subs purchases
     * the same way; a null result or null list counts as none for that type. With no client and a
     * null context it returns false without connecting. Example: an empty inapp list and a subs
     * list holding one purchase whose a() is 1 give false, then true, so the method returns true.
     */
    public boolean isAdsRemoved(final Context context) {
        if (billingClient == null) {
            if (context == null) return false;
            // The query below runs as soon as startConnection returns, whether or not the bind has
            // completed by then.
            startConnection(context);
        }
        // IN-APP
        Purchase.a result = billingClient.a("inapp");
        boolean inAppPurchased;
        // The labeled block lets a match set true and break out, skipping the false assignment at
        // its end.
        inAppCheck: {
            List purchases;
            if (result != null) {
                purchases = result.a;
            } else {
                purchases = null;
            }

            if (purchases != null) {
                Log.e(TAG, "isPurchased " + result.a.size());
                Iterator purchaseIterator = result.a.iterator();

                while(purchaseIterator.hasNext()) {
                    if (((Purchase)purchaseIterator.next()).a() == 1) {
                        inAppPurchased = true;
                        break inAppCheck;
                    }
                }
            }

            inAppPurchased = false;
        }

        // Subscriptions are queried only when no in-app purchase matched.
        if (!inAppPurchased) {
            // Subscription
            Purchase.a result1 = billingClient.a("subs");
            boolean subsPurchased;
            subsCheck: {
                List iterator;
                if (result1 != null) {
                    iterator = result1.a;
                } else {
                    iterator = null;
                }
                Iterator subsIterator;
                if (iterator != null) {
                    subsIterator = iterator.iterator();

                    while(subsIterator.hasNext()) {
                        if (((Purchase) subsIterator.next()).a() == 1) {
                            subsPurchased = true;
                            break subsCheck;
                        }
                    }
                }

                subsPurchased = false;
            }

            return subsPurchased;
        } else return true;
    }

    public BillingManager() {
        new ArrayList<>();
        setupListener = new b.c.a.a.b_2() {
            public void a(g_2 billingResult) {
                view.onPurchaseSuccess();
            }
        };
        // A result code of 0 with a non-null list acknowledges each eligible purchase. Any other
        // code, or a null list, calls view.onPurchaseFailure, and an empty list with code 0 does
        // nothing.
        this.purchaseListener = new h_2() {
            public void a(g_2 billingResult, List list) {
                if (billingResult.a == 0 && list != null) {
                    for(int i = 0; i < list.size(); ++i) {
                        BillingManager manager = BillingManager.this;
                        Purchase purchase = (Purchase)list.get(i);
                        Objects.requireNonNull(manager);
                        // A purchase is acknowledged only if a() is 1 and its JSON has
                        // acknowledged explicitly false; a missing acknowledged key defaults to
                        // true and the purchase is skipped.
                        if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            JSONObject jsonObject1;
                            jsonObject1 = purchase.c;
                            // Reads token and falls back to purchaseToken; when both are missing
                            // optString gives an empty string rather than null, which the isEmpty
                            // check below turns into t.i.
                            String token = jsonObject1.optString("token", jsonObject1.optString("purchaseToken"));

                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            b.c.a.a.a purchaseToken = new b.c.a.a.a(null);
                            purchaseToken.a = token;

                            b.c.a.a.c billingClient = manager.billingClient;
                            b.c.a.a.b_2 listener = manager.setupListener;
                            d_2 client = (d_2) billingClient;
                            g_2 result;

                            // The checks mirror the queries. client.b() false gives t.l, an empty
                            // token gives t.i and a false client.k gives t.b_4. Otherwise d runs
                            // the b0 task with a 30000 ms limit and an f0 fallback.
                            if (!client.b()) {
                                result = t.l;
                            } else if (TextUtils.isEmpty(purchaseToken.a)) {
                                b.g.b.b.i.i.b_2.f("BillingClient", "Please provide a valid purchase token.");
                                result = t.i;
                            } else if (!client.k) {
                                result = t.b_4;
                            } else {
                                if (client.d(new b0(client, purchaseToken, listener), 30000L, new f0(listener)) != null) {
                                    // A non-null return from d moves on to the next purchase
                                    // without calling listener here.
                                    continue;
                                }
                                result = client.f();
                            }
                            // Every branch that reaches this call reports through setupListener,
                            // one call per purchase.
                            listener.a(result);
                        }
                    }
                } else {
                    view.onPurchaseFailure();
                }
            }
        };
    }
}
