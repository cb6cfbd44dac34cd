/*
 * Static helpers that toggle View visibility, fade a view in, hide the soft keyboard and start a
 * coroutine from Java; visible and gone are aliases of show and hide.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * View visibility, keyboard and coroutine helpers shared by the screens.
 */
public final class ViewUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        show(view);
    }

    public static void hide(View view) {
        // GONE, not INVISIBLE, so the view also stops taking layout space.
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        hide(view);
    }

    // Fades the view in.
    public static void showAnimated(View view) {
        // Alpha drops to 0 before the view is made visible, so it never flashes at full opacity
        // before the fade.
        view.setAlpha(0f);
        show(view);
        // The ViewPropertyAnimator starts by itself on the next frame, so no start call is needed;
        // the fade lasts 200 ms.
        view.animate().alpha(1f).setDuration(200L);
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Java form of CoroutineScope.launch with its defaults: a null context or start takes the
     * default one; mask and unused are the default-argument marker's slots.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object unused) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }
}
