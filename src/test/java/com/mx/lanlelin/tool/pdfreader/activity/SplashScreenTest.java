/*
 * Drives the launch screen through its start-up paths: storage access already granted, access
 * refused and asked for through a dialog and the settings screen, and the app-open ad either
 * requested or shown. The first two cases check the same end state through assertOpensHome: a
 * started HomeActivity and a finishing splash. Every test mounts shared storage first.
 */
package com.mx.lanlelin.tool.pdfreader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;

import app.ads.AppOpenLoadCallback;
import app.ui.dialog.ManageAllFilesDialog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Takes the next intent the splash started off the shadow's queue, so it checks one launch per
     * call.
     */
    static void assertOpensHome(SplashScreen splash) {
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensHomeWhenAllFilesAccessIsGranted() {
        ShadowEnvironment.addExternalDir("sdcard");
        assertOpensHome(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    // Home opens on the settings screen's result, whatever the user chose there.
    @Test
    public void otherwiseItsDialogAsksForAccessAndTheResultOpensHome() {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // Setting the all-files app op to MODE_ERRORED makes the access check fail, so the splash
        // shows its dialog instead of moving on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing is started until the user answers the dialog.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ManageAllFilesDialog dialog = (ManageAllFilesDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", request.intent.getAction());
        assertEquals(false, dialog.isShowing());

        // RESULT_CANCELED with an empty intent stands for a user who backed out of the settings
        // screen.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertOpensHome(splash);
    }

    // The ad service here has no ad, so the first opening only asks for one; an ad that the load
    // callback is handed shows at the next opening.
    @Test
    public void anOpeningShowsTheLoadedAppOpenAdOrAsksForOne() {
        ShadowEnvironment.addExternalDir("sdcard");
        // isShowing is static and outlives a test, so it is cleared before and after. Other tests
        // then start with no ad on screen.
        AppOpenManager.isShowing = false;
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The log line shows a load was tried and failed, leaving no ad held and none shown.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.contains("onAdFailedToLoad")));
        assertNull(App.appOpenManager.appOpenAd);
        assertFalse(AppOpenManager.isShowing);

        List<Activity> shownOn = new ArrayList<>();
        // The fake ad keeps the callback the manager installs. When shown, it records the activity
        // and fires onAdShowedFullScreenContent, which is what turns isShowing on.
        new AppOpenLoadCallback(App.appOpenManager).onAdLoaded(new AppOpenAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
                callback.onAdShowedFullScreenContent();
            }
        });
        // This second opening finds the held ad and shows it on itself exactly once.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(List.of(splash), shownOn);
        assertTrue(AppOpenManager.isShowing);
        AppOpenManager.isShowing = false;
    }
}
