/*
 * Shows the premium purchase screen and starts an in-app purchase of the premium SKU when the
 * continue button is tapped. createBinding inflates the layout and checks that the three required
 * views exist; initData then sets the toolbar and installs the click handler. The handler first
 * reads the key_is_vip flag from the pdf_reader_db preferences. If the flag is already set it
 * reports success and leaves; otherwise it finds the SKU in BillingManager's loaded list and
 * drives the billing client through building and launching a buy intent. onPurchaseSuccess stores
 * the flag so later taps take the early path, and both success routes post PremiumPurchasedEvent
 * before navigating back.
 */
package com.mx.lanlelin.tool.pdfreader.screen.premium;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.billing.BillingManager;
import app.billing.listener.PurchaseListener;
import app.ui.binding.ActivityPremiumBinding;
import app.event.PremiumPurchasedEvent;

import b.c.a.a.d_2;
import b.c.a.a.f_2;
import b.c.a.a.g_2;
import b.c.a.a.k;
import b.c.a.a.l;
import b.c.a.a.n;
import b.c.a.a.t;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.base.App;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PremiumActivity extends BaseActivity implements PurchaseListener {
    public static final int REQUEST_CODE = 0;

    /**
     * Returns true for every item, so every menu selection counts as handled; only the home (up)
     * item finishes the activity.
     */
    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override // app.base.BaseActivity
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // Id of the first view that is missing from the layout, for the error message
        int missingId = R.id.btn_continue;
        // Each lookup runs only after the previous view was found, and missingId is advanced just
        // before it, so on failure the message names the first absent view. For example, with
        // btn_continue present but layout_button absent, the exception names layout_button.
        RelativeLayout btnContinue = (RelativeLayout) view.findViewById(R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.layout_button;
            RelativeLayout layoutButton = (RelativeLayout) view.findViewById(R.id.layout_button);
            if (layoutButton != null) {
                missingId = R.id.toolbar_premium;
                Toolbar toolbarPremium = (Toolbar) view.findViewById(R.id.toolbar_premium);
                if (toolbarPremium != null) {
                    return new ActivityPremiumBinding((LinearLayout) view, btnContinue, layoutButton, toolbarPremium);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails outright instead of returning a partial binding, because initData and the purchase
        // callbacks cast this.binding and read toolbarPremium and btnContinue without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.base.BaseActivity
    public void initData() {
        // Assumes this.binding holds the ActivityPremiumBinding returned by createBinding; the
        // cast throws otherwise.
        ActivityPremiumBinding activityPremiumBinding = (ActivityPremiumBinding) this.binding;
        setSupportActionBar(activityPremiumBinding.toolbarPremium);
        ActivityPremiumBinding activityPremiumBinding2 = (ActivityPremiumBinding) this.binding;
        activityPremiumBinding2.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Mode 0 is Context.MODE_PRIVATE. onPurchaseSuccess writes the same file and key,
                // so once a purchase has succeeded every later tap ends in this branch and the
                // billing code below never runs.
                SharedPreferences sp = App.getContext().getSharedPreferences("pdf_reader_db", 0);
                if (sp.getBoolean("key_is_vip", false)) {
                    BaseActivity baseActivity = PremiumActivity.this;
                    ViewBinding viewBinding = baseActivity.binding;
                    Toolbar toolbar = ((ActivityPremiumBinding) viewBinding).toolbarPremium;
                    String string = PremiumActivity.this.getString(R.string.buy_premium_success);
                    baseActivity.showSnackbar(toolbar, string);
                    // The 1000 ms delay keeps the snackbar on screen before the event is posted
                    // and the screen goes back. An exception from the back dispatch is printed
                    // instead of propagating out of the posted task.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            EventBus.getDefault().post(new PremiumPurchasedEvent());
                            try {
                                PremiumActivity.this.getOnBackPressedDispatcher().onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000L);
                    return;
                }
                PremiumActivity premiumActivity = PremiumActivity.this;
                // The whole purchase path sits inside this block, so a tap does nothing at all
                // when isAdsRemoved reports true for this activity.
                if (!BillingManager.getInstance().isAdsRemoved(premiumActivity)) {
                    BillingManager.getInstance().view = premiumActivity;
                    BillingManager billingManager = BillingManager.getInstance();
                    if (billingManager.billingClient == null) {
                        billingManager.startConnection(premiumActivity);
                    }

                    // Look up the premium product among the loaded SKUs
                    Iterator<SkuDetails> iterator = billingManager.inAppSkuDetails.iterator();
                    SkuDetails skuDetails;
                    // The do-while stops at the first SKU whose id equals the premium product
                    // string. If the iterator runs out, skuDetails is set to null, so an empty
                    // list or a list without that id makes the tap return without any message.
                    do {
                        if (!iterator.hasNext()) {
                            skuDetails = null;
                            break;
                        }
                        skuDetails = iterator.next();
                    } while (!skuDetails.getSku().equals("com.mx.lanlelin.tool.pdfreader.premium"));
                    if (skuDetails == null) {
                        return;
                    }

                    // Validate the SKUs of the billing flow
                    ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                    selectedSkus.add(skuDetails);
                    // With exactly one non-null element added above, the empty and null checks
                    // always pass and the size > 1 branch is skipped. The same-type and same-c()
                    // rules only matter if more SKUs are added to this list.
                    if (selectedSkus.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (SkuDetails details : selectedSkus) {
                        if (details == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (selectedSkus.size() > 1) {
                        SkuDetails first = selectedSkus.get(0);
                        String type = first.getType();
                        for (SkuDetails details : selectedSkus) {
                            if (!type.equals(details.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        // When the first SKU's c() is empty, every other SKU's c() must also be
                        // empty; otherwise every c() must equal the first one exactly.
                        String packageName = first.c();
                        if (TextUtils.isEmpty(packageName)) {
                            for (SkuDetails details : selectedSkus) {
                                if (!TextUtils.isEmpty(details.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        } else {
                            for (SkuDetails details : selectedSkus) {
                                if (!packageName.equals(details.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                    }

                    // All fields except f are left unset: a, b, c and d are null, e is zero and g
                    // is false, and f carries the SKU list. The checks below read these fields, so
                    // setting any of them changes which branch is taken.
                    f_2 params = new f_2(null);
                    params.a = null;
                    params.d = null;
                    params.b = null;
                    params.c = null;
                    params.e = 0;
                    params.f = selectedSkus;
                    params.g = false;

                    // Launch the purchase through the billing client
                    d_2 client = (d_2) billingManager.billingClient;
                    g_2 result;
                    // Every path that neither launches the intent nor returns early assigns
                    // result, which is handed to client.c at the end. When client.b() is false
                    // nothing is attempted and result is t.l.
                    if (client.b()) {
                        ArrayList<SkuDetails> skuList = new ArrayList<>();
                        skuList.addAll(params.f);
                        SkuDetails firstDetails = skuList.get(0);
                        String skuType = firstDetails.getType();
                        // Only the first SKU's type is checked, since the validation above keeps
                        // all types equal; a "subs" type is refused when client.h is false.
                        if (skuType.equals("subs") && !client.h) {
                            b.g.b.b.i.i.b_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            result = t.n;
                        } else {
                            // isUpdate is true only when params.b is set. With params.b null as
                            // above it is false, so this refusal and the k callable are never
                            // reached from this handler.
                            boolean isUpdate = params.b != null;
                            if (isUpdate && !client.i) {
                                b.g.b.b.i.i.b_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                                result = t.o;
                            } else {
                                // foundEmptyPackageName becomes true as soon as any SKU has an
                                // empty c(), and the loop stops there.
                                boolean foundEmptyPackageName = false;
                                for (SkuDetails details : params.f) {
                                    if (details.c().isEmpty()) {
                                        foundEmptyPackageName = true;
                                        break;
                                    }
                                }
                                // Worked through with the fields set above: g is false, a and d
                                // are null and e is 0, so needsExtraParams equals
                                // !foundEmptyPackageName. It is true exactly when every SKU has a
                                // non-empty c(), and the request is then refused only if client.j
                                // is false.
                                boolean needsExtraParams = params.g || params.a != null || params.d != null
                                        || params.e != 0 || !foundEmptyPackageName;
                                if (needsExtraParams && !client.j) {
                                    b.g.b.b.i.i.b_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    result = t.h;
                                } else {
                                    // Joins the SKUs' toString values with ", " between them, so
                                    // two SKUs A and B give "A, B"; the single SKU here gets no
                                    // separator. The string is only used in messages.
                                    String skuNames = "";
                                    for (int i = 0; i < skuList.size(); i++) {
                                        skuNames = skuNames + skuList.get(i);
                                        if (i < skuList.size() - 1) {
                                            skuNames = skuNames.concat(", ");
                                        }
                                    }
                                    b.g.b.b.i.i.b_2.c("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                    Callable callable;
                                    // With client.j the l callable receives the extras bundle;
                                    // without it, an update uses k and a plain purchase uses n,
                                    // and neither of those receives the bundle.
                                    if (client.j) {
                                        // Each key is added only when its source value is set.
                                        // With the defaults above, the bundle holds the version
                                        // string from client.b_4, skuDetailsToken and
                                        // skuPackageName when the first SKU has them, and
                                        // enablePendingPurchases when both client.k and client.n
                                        // are true.
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", client.b_4);
                                        if (params.e != 0) {
                                            extraParams.putInt("prorationMode", params.e);
                                        }
                                        if (!TextUtils.isEmpty(params.a)) {
                                            extraParams.putString("accountId", params.a);
                                        }
                                        if (!TextUtils.isEmpty(params.d)) {
                                            extraParams.putString("obfuscatedProfileId", params.d);
                                        }
                                        if (params.g) {
                                            extraParams.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(params.b)) {
                                            extraParams.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{params.b})));
                                        }
                                        if (!TextUtils.isEmpty(params.c)) {
                                            extraParams.putString("oldSkuPurchaseToken", params.c);
                                        }
                                        if (client.k && client.n) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (!firstDetails.b.optString("skuDetailsToken").isEmpty()) {
                                            extraParams.putString("skuDetailsToken", firstDetails.b.optString("skuDetailsToken"));
                                        }
                                        if (!TextUtils.isEmpty(firstDetails.c())) {
                                            extraParams.putString("skuPackageName", firstDetails.c());
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }
                                        // additionalSkus lists the id of every SKU after the
                                        // first, so a list of three gives two entries; it is
                                        // absent for the single SKU used here.
                                        if (skuList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                            for (int i = 1; i < skuList.size(); i++) {
                                                additionalSkus.add(skuList.get(i).getSku());
                                            }
                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        }
                                        // Worked value: client.k true gives 9; otherwise params.g
                                        // chooses between 7 and 6, and since params.g is false
                                        // here the result is 6.
                                        int apiVersion = client.k ? 9 : params.g ? 7 : 6;
                                        callable = new l(client, apiVersion, firstDetails, skuType, params, extraParams);
                                    } else if (isUpdate) {
                                        callable = new k(client, params, firstDetails);
                                    } else {
                                        callable = new n(client, firstDetails, skuType);
                                    }
                                    // The callable is submitted with a 5000 ms limit, and
                                    // future.get then blocks this click handler, which runs on the
                                    // main thread, for up to another 5000 ms.
                                    Future future = client.d(callable, 5000L, null);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = b.g.b.b.i.i.b_2.a(buyIntentBundle, "BillingClient");
                                        String debugMessage = b.g.b.b.i.i.b_2.e(buyIntentBundle, "BillingClient");
                                        // A non-zero response code ends the flow. A g_2 is built
                                        // from the code and debug message and passed to client.c,
                                        // and the method returns before the shared client.c call
                                        // at the end.
                                        if (responseCode != 0) {
                                            b.g.b.b.i.i.b_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            g_2.a builder = g_2.a();
                                            builder.a = responseCode;
                                            builder.b = debugMessage;
                                            client.c(builder.a());
                                            return;
                                        }
                                        // Code 0 starts ProxyBillingActivity with the buy
                                        // PendingIntent and client.p under "result_receiver". The
                                        // purchase outcome arrives later through that receiver,
                                        // not through this handler.
                                        Intent intent = new Intent(premiumActivity, ProxyBillingActivity.class);
                                        intent.putExtra("result_receiver", client.p);
                                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        premiumActivity.startActivity(intent);
                                        return;
                                    } catch (TimeoutException | CancellationException e) {
                                        b.g.b.b.i.i.b_2.f("BillingClient", "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                        client.c(t.m);
                                        return;
                                    } catch (Exception e) {
                                        b.g.b.b.i.i.b_2.f("BillingClient", "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                        result = t.l;
                                    }
                                }
                            }
                        }
                    } else {
                        result = t.l;
                    }
                    client.c(result);
                }
            }
        });
    }

    @Override // app.billing.listener.PurchaseListener
    public void onPurchaseSuccess() {
        // isVip is always a Boolean, so only the putBoolean branch runs.
        Boolean isVip = Boolean.TRUE;
        SharedPreferences sp = App.getContext().getSharedPreferences("pdf_reader_db", 0);
        SharedPreferences.Editor edit = sp.edit();
        // Stores the value with the editor method matching its type
        if (isVip instanceof Boolean) {
            edit.putBoolean("key_is_vip", true);
        } else if ((Object) isVip instanceof Integer) {
            edit.putInt("key_is_vip", ((Number) (Object) isVip).intValue());
        } else if ((Object) isVip instanceof Float) {
            edit.putFloat("key_is_vip", ((Number) (Object) isVip).floatValue());
        } else if ((Object) isVip instanceof Long) {
            edit.putLong("key_is_vip", ((Number) (Object) isVip).longValue());
        } else {
            edit.putString("key_is_vip", isVip.toString());
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a tap right after this already sees key_is_vip as true and takes the early success path.
        edit.apply();
        ActivityPremiumBinding activityPremiumBinding = (ActivityPremiumBinding) this.binding;
        Toolbar toolbar = activityPremiumBinding.toolbarPremium;
        String string = getString(R.string.buy_premium_success);
        showSnackbar(toolbar, string);
        // Same delayed sequence as the click handler's VIP branch: after 1000 ms the event is
        // posted, then back navigation is dispatched and any exception is printed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                EventBus.getDefault().post(new PremiumPurchasedEvent());
                try {
                    PremiumActivity.this.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
    }

    @Override // app.base.BaseActivity
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override // app.billing.listener.PurchaseListener
    public void onPurchaseFailure() {
        // Wrapped so that an exception from reading the binding or showing the snackbar is printed
        // instead of propagating to the caller of this listener.
        try {
            ActivityPremiumBinding activityPremiumBinding = (ActivityPremiumBinding) this.binding;
            Toolbar toolbar = activityPremiumBinding.toolbarPremium;
            String string = getString(R.string.buy_premium_fail);
            showSnackbar(toolbar, string);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override // app.base.BaseActivity
    public void initViews() {
    }
}
