/*
 * Tests the purchase screen's continue button and how the screen reacts to billing results fed
 * straight into the billing manager's purchase listener. Each test gets a new screen and, because
 * BillingManager.instance is cleared, a new billing manager. VIP state is read back from the app's
 * shared preferences. clickContinue and snackbar both idle the main looper, so posted UI work has
 * run before anything is checked.
 */
package com.mx.lanlelin.tool.pdfreader.screen.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingManager;
import app.ui.binding.ActivityPremiumBinding;

import b.c.a.a.g_2;
import b.c.a.a.t;

import com.android.billingclient.api.Purchase;
import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PremiumActivity activity;

    @Before
    public void openPremiumScreen() {
        // The manager is a static singleton; without clearing it, a test would see the previous
        // test's client and listener.
        BillingManager.instance = null;
        activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
    }

    private boolean vip() {
        // Mode 0 is MODE_PRIVATE, and the flag reads false when it was never written.
        return context.getSharedPreferences("pdf_reader_db", 0).getBoolean("key_is_vip", false);
    }

    private void clickContinue() {
        ((ActivityPremiumBinding) activity.binding).btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar shown on the screen, or null. */
    private String snackbar() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // A missing snackbar_text view means no snackbar was shown.
        return text == null ? null : text.getText().toString();
    }

    private void report(g_2 result, String... purchases) throws Exception {
        Purchase[] list = new Purchase[purchases.length];
        for (int i = 0; i < list.length; i++) list[i] = new Purchase(purchases[i]);
        // No purchases are passed as null rather than as an empty list.
        BillingManager.getInstance().purchaseListener.a(result, purchases.length == 0 ? null : Arrays.asList(list));
    }

    @Test
    public void continueWithoutVipFindsNoProductAndGrantsNothing() {
        clickContinue();

        // No product details are available here, so nothing is bought, no message shows and the
        // screen stays open.
        assertTrue(BillingManager.getInstance().inAppSkuDetails.isEmpty());
        assertNull(snackbar());
        assertFalse(vip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void continueWhenVipShowsSuccessAndGoesBackWithoutBilling() {
        context.getSharedPreferences("pdf_reader_db", 0).edit().putBoolean("key_is_vip", true).commit();
        clickContinue();

        assertEquals(activity.getString(R.string.buy_premium_success), snackbar());
        // A user who is already VIP skips billing entirely, and no client is created.
        assertNull(BillingManager.getInstance().billingClient);
        // The screen closes itself after a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPurchaseShowsFailAndGrantsNothing() throws Exception {
        clickContinue();
        report(t.c);

        assertEquals(activity.getString(R.string.buy_premium_fail), snackbar());
        assertFalse(vip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchaseNotNewlyMadeGrantsNothing() throws Exception {
        clickContinue();
        // One purchase is still pending (state 2) and the other is already acknowledged, so
        // neither counts as newly made.
        report(t.k, "{\"purchaseState\":2,\"acknowledged\":false,\"purchaseToken\":\"pending\"}",
                "{\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"old\"}");

        assertNull(snackbar());
        assertFalse(vip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newPurchaseGrantsVipGoesBackAndHomeHidesBanner() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen is built first and shows its banner. It has to be alive when the
        // purchase is reported so it can react.
        assertEquals(View.VISIBLE, home.binding.layoutBanner.getVisibility());
        clickContinue();

        // A purchased (state 1), unacknowledged purchase is the case that grants VIP in these
        // tests.
        report(t.k, "{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"tok\"}");

        assertTrue(vip());
        assertEquals(activity.getString(R.string.buy_premium_success), snackbar());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // Home hides its banner without being restarted.
        assertEquals(View.GONE, home.binding.layoutBanner.getVisibility());
    }
}
