/*
 * Receives a page number from the menu sheet and posts a runnable carrying it and this callback to
 * the activity's UI thread, so the jump runs there.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import app.pdf.reading.GoToPageRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoToPageCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MenuClickListener listener;

    @Override
    public Unit invoke(Integer page) {
        // Unboxing means a null page throws here, before anything is posted.
        int pageNumber = page.intValue();
        this.listener.activity.runOnUiThread(new GoToPageRunnable(this, pageNumber));
        return Unit.INSTANCE;
    }

    public GoToPageCallback(MenuClickListener listener) {
        super(1);
        this.listener = listener;
    }
}
