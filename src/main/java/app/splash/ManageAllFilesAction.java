package app.splash;

import android.content.Intent;
import android.os.Build;

import com.mx.lanlelin.tool.pdfreader.activity.SplashScreen;

import g.f_2;
import g.j.b.g_2;

public final class ManageAllFilesAction extends g_2 implements g.j.a.a<f_2> {
    public final SplashScreen screen;

    @Override
    public Object a() {
        // The intent is only launched on API 30 and later; on older versions this just returns.
        if (Build.VERSION.SDK_INT >= 30) {
            SplashScreen screen = this.screen;
            int manageStorageRequestCode = screen.manageStorageRequestCode;
            g.j.b.f_2.e(screen, "activity");
            // The result comes back to the splash screen under its manageStorageRequestCode.
            screen.startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), manageStorageRequestCode);
        }
        return f_2.a;
    }

    public ManageAllFilesAction(SplashScreen screen) {
        super(0);
        this.screen = screen;
    }
}
