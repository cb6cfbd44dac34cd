/*
 * Generic base activity that ties together a view binding, a ViewModel, activity result launchers
 * and EventBus registration. onCreate obtains the ViewModel, builds and installs the binding, then
 * calls initViews and initData in that order before registering for events. onDestroy reverses
 * this: it unregisters, drops the binding and cancels the ViewModel. Subclasses supply the binding
 * and the ViewModel class and may override the result and permission hooks. showSnackbar shows a
 * short dark message with no action, anchored to a suitable ancestor of a view.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mx.lanlelin.tool.pdfreader.R;

import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Simple class name of the runtime subclass, used as the log tag.
     */
    public String tag = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    public VB binding;
    public VM viewModel;
    public ActivityResultLauncher<Intent> resultLauncher;
    public ActivityResultLauncher<String> permissionLauncher;

     public BaseActivity() {
        // The launchers are registered in the constructor because registerForActivityResult must
        // be called before the activity reaches STARTED; registering later throws.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            Log.e(tag, "ActivityResultContracts result= " + activityResult);
            // Any result code other than RESULT_OK, including a user cancel, goes to
            // onResultCanceled.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                onResultOk();
            } else {
                onResultCanceled();
            }

        });
     // isGranted is not checked, so the hook runs whether or not permission was given, and an
     // override has to check the permission itself.
     permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            onPermissionGranted();
        });
    }

     public void onPermissionGranted() {}
     public void onResultOk() {
    }

     public void onResultCanceled() {
    }

     public abstract void initViews();

     public abstract void initData();

     public abstract VB createBinding();

     public abstract Class<VM> getViewModelClass();


     /**
      * A null toolbar is ignored; otherwise a click anywhere on it triggers back navigation.
      */
     public void initToolbar(View toolbar) {
        if (toolbar != null) {
            toolbar.setOnClickListener(new BackClickListener(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is fetched first so initViews and initData can already use it;
        // ViewModelProvider returns the same instance across configuration changes.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        binding = createBinding();
        // The root is set before initViews, so subclasses can find and configure views that are
        // already attached.
        setContentView(binding.getRoot());
        initViews();
        initData();
        try {
            EventBus eventBus = EventBus.getDefault();
            boolean registered;
            synchronized (eventBus) {
                registered = eventBus.isRegistered(this);
            }
            // Registering only when not yet registered avoids the exception EventBus throws on a
            // double register; any other failure, such as a class with no @Subscribe methods, is
            // printed and ignored.
            if (!registered) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code running after this point must not touch binding, since it is now null.
        binding = null;
        VM viewModel = this.viewModel;
        if (viewModel != null) {
            // This runs on every destroy, including configuration changes where the ViewModel
            // itself survives and is handed to the next instance.
            viewModel.cancel();
        }
        super.onDestroy();
    }
    /**
     * Throws IllegalArgumentException if neither the view nor any ancestor is a FrameLayout or
     * CoordinatorLayout.
     */
    public final void showSnackbar(View view, String message) {
        // Walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout as a fallback
        ViewGroup parentGroup = null;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // A plain FrameLayout is kept as a fallback while the walk goes on, so the
                // outermost one wins if no CoordinatorLayout or content frame turns up above it.
                parentGroup = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
            if (view == null) {
                break;
            }
        }
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // 2000 is a custom duration in milliseconds, about two seconds, used instead of a LENGTH
        // constant.
        Snackbar snackbar = Snackbar.make(parentGroup, message, 2000);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();

        // The background is tinted rather than replaced, which keeps the snackbar's default shape.
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBlack75)));
        int textColor = ContextCompat.getColor(this, R.color.colorWhite);
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(textColor);

        // No action: hide the action button
        TextView actionButton = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);

        // Queue the snackbar with the snackbar manager
        snackbar.show();
    }
}
