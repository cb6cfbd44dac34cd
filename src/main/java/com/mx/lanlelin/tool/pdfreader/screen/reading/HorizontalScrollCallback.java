/*
 * Called by the menu sheet for the horizontal-scroll option. It only posts a runnable to the
 * activity's UI thread and returns at once; the runnable is given this callback so it can reach
 * the activity through the listener.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import app.pdf.reading.ApplyHorizontalScrollRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HorizontalScrollCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MenuClickListener listener;

    @Override
    public Unit invoke() {
        this.listener.activity.runOnUiThread(new ApplyHorizontalScrollRunnable(this));
        return Unit.INSTANCE;
    }

    public HorizontalScrollCallback(MenuClickListener listener) {
        super(0);
        this.listener = listener;
    }
}
