package com.mx.lanlelin.tool.pdfreader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;

import app.ui.dialog.ManageAllFilesDialog;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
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
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ManageAllFilesDialog dialog = (ManageAllFilesDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enable).performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", request.intent.getAction());
        assertEquals(false, dialog.isShowing());

        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertOpensHome(splash);
    }
}
