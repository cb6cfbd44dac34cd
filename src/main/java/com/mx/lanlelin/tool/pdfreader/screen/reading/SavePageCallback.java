/*
 * Called by the menu sheet to save a page; it posts a runnable holding this callback to the UI
 * thread, where the runnable can reach the activity through the parent listener.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import app.pdf.reading.SavePageRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SavePageCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MenuClickListener parent;

    @Override
    public Unit invoke() {
        this.parent.activity.runOnUiThread(new SavePageRunnable(this));
        return Unit.INSTANCE;
    }

    public SavePageCallback(MenuClickListener listener) {
        super(0);
        this.parent = listener;
    }
}
