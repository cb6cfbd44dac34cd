/*
 * Runs as the first screen: it asks the app-open ad manager to show an ad, then makes sure the app
 * may reach storage, and only after that starts HomeActivity and finishes itself. Each path ends
 * in openHome. On Android 11 and later that is immediate when access is already held; otherwise
 * ManageAllFilesDialog is shown and the result comes back to onActivityResult. On older versions
 * the runtime permission launcher leads to onPermissionGranted.
 */
package com.mx.lanlelin.tool.pdfreader.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.splash.ManageAllFilesAction;
import app.ui.binding.ActivitySplashBinding;
import app.ui.dialog.ManageAllFilesDialog;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.base.App;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

/**
 * The launcher: shows the app-open ad, gets storage access, then opens the home screen.
 */
public final class SplashScreen extends BaseActivity<ActivitySplashBinding, BaseViewModel> {
    /**
     * Compared with the requestCode given to onActivityResult, to recognise the result this screen
     * waits for.
     */
    public final int manageStorageRequestCode = 1001;

    @Override
    public void initViews() {
    }

    // From Android 11 the app needs all-files access, which the user grants in the system
    // settings; before that the storage permission is asked for.
    @Override
    public void initData() {
        App.appOpenManager.showAdIfAvailable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openHome();
            } else {
                new ManageAllFilesDialog(this, new ManageAllFilesAction(this)).show();
            }
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionGranted() {
        openHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any resultCode for this request leads on to the
        // home screen.
        if (requestCode == manageStorageRequestCode) {
            openHome();
        }
    }

    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack, so Back on the home screen does not
        // return here.
        finish();
    }

    @Override
    public ActivitySplashBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always names the view about to be looked up, so the exception reports the
        // first one absent; if tv_app_name is missing, the message carries its resource name.
        int missingId = R.id.iv_logo;
        ImageView logo = (ImageView) view.findViewById(R.id.iv_logo);
        if (logo != null) {
            missingId = R.id.tv_app_name;
            TextView title = (TextView) view.findViewById(R.id.tv_app_name);
            if (title != null) {
                missingId = R.id.tv_label;
                TextView label = (TextView) view.findViewById(R.id.tv_label);
                if (label != null) {
                    return new ActivitySplashBinding((RelativeLayout) view, logo, title, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
