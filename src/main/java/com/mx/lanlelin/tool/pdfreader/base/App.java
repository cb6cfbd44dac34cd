/*
 * Sets up process-wide state once in onCreate. That state is the instance reference behind
 * getAppContext and getContext, the Room database returned by getDatabase, and the AppOpenManager
 * that SplashScreen uses. All of it lives in static fields, which stay null until onCreate has
 * run.
 */
package com.mx.lanlelin.tool.pdfreader.base;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.mx.lanlelin.tool.pdfreader.ads.AppOpenManager;
import com.mx.lanlelin.tool.pdfreader.data.db.AppDatabase;

/**
 * The application: holds its context, the Room database that every screen reads and the app-open ad.
 */
public class App extends Application {
    public static final String DATABASE_NAME = "pdf_reader.db";

    public static App instance;
    public static AppDatabase database;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Room opens the database file lazily, on first access, not when build returns.
        database = Room.databaseBuilder(this, AppDatabase.class, DATABASE_NAME)
                .addCallback(new AppDatabase.OpenCallback())
                .build();
        appOpenManager = new AppOpenManager();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    public static AppDatabase getDatabase() {
        return database;
    }
}
