package app.base;

import android.app.Activity;
import android.content.Context;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.g.b.c.a0.o;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mx.lanlelin.tool.pdfreader.R;

import e.b.c.j_2;
import e.p.b0;

import g.j.b.k;

/**
 * viewModel and binding are both null before onCreate, and binding is null again after onDestroy.
 */
public abstract class BaseActivity<VB extends e.z.a, VM extends BaseViewModel> extends j_2 {
    public String tag = ((g.j.b.b_2) k.a(getClass())).b();
    public VB binding;
    public VM viewModel;

     public BaseActivity() {
        v(new e.a.e.g.d_2(), result -> {
            e.a.e.a activityResult = (e.a.e.a) result;
            Log.e(tag, "ActivityResultContracts result= " + activityResult);
            // Any result code other than RESULT_OK goes to onResultCanceled.
            if (activityResult.f == Activity.RESULT_OK) {
                onResultOk();
            } else {
                onResultCanceled();
            }

        });
     // isGranted is ignored, so onPermissionGranted also runs when the permission is denied.
     v(new e.a.e.g.c(), isGranted -> {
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


     public void initToolbar(View toolbar) {
        if (toolbar != null) {
            toolbar.setOnClickListener(new BackClickListener(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: viewModel, then binding, then content view, so initViews and initData can
        // use both.
        viewModel = (VM) new b0(this).a(getViewModelClass());
        binding = createBinding();
        setContentView(binding.a());
        initViews();
        initData();
        try {
            j.a.a.c eventBus = j.a.a.c.b();
            boolean registered;
            // Registration happens only when this activity is not already a key in the bus's map;
            // any exception is logged, not rethrown.
            synchronized (eventBus) {
                registered = eventBus.b_4.containsKey(this);
            }
            if (!registered) {
                j.a.a.c.b().j(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            j.a.a.c.b().l(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // binding is cleared before super.onDestroy; subclasses must not touch it after this
        // point.
        binding = null;
        VM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.cancel();
        }
        super.onDestroy();
    }
    /**
     * Throws IllegalArgumentException if neither view nor any ancestor is a CoordinatorLayout or
     * FrameLayout.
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
                // This FrameLayout is kept but the walk goes on; a CoordinatorLayout or the
                // content frame further up wins.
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

        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styles = context.obtainStyledAttributes(Snackbar.t);
        int firstStyle = styles.getResourceId(0, -1);
        int secondStyle = styles.getResourceId(1, -1);
        styles.recycle();
        // The material layout is used only when both theme attributes resolve; otherwise the
        // design layout is used.
        boolean useMaterialLayout = firstStyle != -1 && secondStyle != -1;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(useMaterialLayout
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
        snackbar.e_3 = 0;
        snackbar.e_3 = 2000;

        snackbar.c.setBackgroundTintList(ColorStateList.valueOf(e.i.c.a.b(this, R.color.colorBlack75)));
        int textColor = e.i.c.a.b(this, R.color.colorWhite);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setTextColor(textColor);

        // No action: hide the action button
        TextView actionButton = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);
        snackbar.s = false;

        // Queue the snackbar with the snackbar manager
        o manager = o.b();
        int duration = snackbar.i();
        o.b_2 callback = snackbar.n;
        synchronized (manager.a) {
            if (manager.c(callback)) {
                o.c current = manager.c;
                current.b = duration;
                // Messages posted with current as their token are removed, so the old timing can't
                // fire after the duration changes.
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new o.c(duration, callback);
                }
                o.c current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
}
