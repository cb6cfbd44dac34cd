/*
 * Zero-argument Kotlin function that, on API 30 and later, opens the system all-files access
 * settings screen from the given SplashScreen with its manageStorageRequestCode, so the result
 * returns to that activity; on older versions it does nothing.
 */
package app.splash;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.mx.lanlelin.tool.pdfreader.activity.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManageAllFilesAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashScreen screen;

    @Override
    public Unit invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screen.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), screen.manageStorageRequestCode);
        }
        return Unit.INSTANCE;
    }

    public ManageAllFilesAction(SplashScreen screen) {
        // 0 is the function's arity, matching Function0.
        super(0);
        this.screen = screen;
    }
}
