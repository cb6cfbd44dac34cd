/*
 * Called by the menu sheet when the swipe option changes; it posts a runnable holding this
 * callback to the activity's UI thread and returns immediately.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import app.pdf.reading.ApplySwipeRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwipeCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MenuClickListener listener;

    @Override
    public Unit invoke() {
        this.listener.activity.runOnUiThread(new ApplySwipeRunnable(this));
        return Unit.INSTANCE;
    }

    public SwipeCallback(MenuClickListener listener) {
        super(0);
        this.listener = listener;
    }
}
