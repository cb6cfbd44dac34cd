/*
 * Declares the Room database type that hands out a FileInfoDao, with a static volatile INSTANCE
 * field for holding one shared database object and an empty Companion holder; AppDatabase_Impl
 * supplies the concrete table setup and DAO.
 */
package com.mx.lanlelin.tool.pdfreader.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.FileInfoDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {
   public static final AppDatabase.Companion Companion = new AppDatabase.Companion((DefaultConstructorMarker)null);
   public static volatile AppDatabase INSTANCE;
   public abstract FileInfoDao fileInfoDao();

   public static final class Companion {
      public Companion(DefaultConstructorMarker $constructor_marker) {
      }
   }

   // Room callback that does nothing when the database is opened.
   public static final class OpenCallback extends RoomDatabase.Callback {
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
      }
   }
}
