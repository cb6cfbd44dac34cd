/*
 * Called by the menu sheet to print; it posts a print task, given this callback to reach the
 * activity, onto the UI thread and returns without waiting.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import app.pdf.reading.PrintTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrintCallback extends Lambda<Unit> implements Function0<Unit> {
  public final MenuClickListener listener;

  @Override
  public Unit invoke() {
    this.listener.activity.runOnUiThread(new PrintTask(this));
    return Unit.INSTANCE;
  }

  public PrintCallback(MenuClickListener listener) {
    super(0);
    this.listener = listener;
  }
}
