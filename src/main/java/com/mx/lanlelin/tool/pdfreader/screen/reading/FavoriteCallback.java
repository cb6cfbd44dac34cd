/*
 * Logs the activity's current favourite flag, then broadcasts the activity's document record. It
 * is invoked by the reading menu sheet, and unlike the sibling callbacks it runs on whatever
 * thread calls it rather than posting to the UI thread.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import android.util.Log;

import app.info.FavouriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteCallback extends Lambda<Unit> implements Function0<Unit> {
  public final MenuClickListener listener;

  @Override
  public Unit invoke() {
    Log.e(this.listener.activity.tag, "isFavorite= " + this.listener.activity.fileInfo.isFavorite);
    // Posts the current record to the default EventBus wrapped in a FavouriteChangedEvent.
    EventBus.getDefault().post(new FavouriteChangedEvent(this.listener.activity.fileInfo));
    return Unit.INSTANCE;
  }

  public FavoriteCallback(MenuClickListener listener) {
    super(0);
    this.listener = listener;
  }
}
