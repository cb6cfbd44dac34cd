/*
 * Resets the BillingManager singleton, starts its connection under Robolectric, and checks that
 * the ads-removed state and the VIP flag read by isAdAllowed both stay false.
 */
package app.billing;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Test
    public void startConnectionWithoutBillingServiceGrantsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared so getInstance builds a fresh manager instead of reusing one from another test.
        BillingManager.instance = null;
        BillingManager manager = BillingManager.getInstance();

        manager.startConnection(context);

        assertFalse(manager.isAdsRemoved(context));
        assertFalse(context.getSharedPreferences("pdf_reader_db", 0).getBoolean("key_is_vip", false));
    }
}
