/*
 * Reads and writes settings in one private SharedPreferences file taken from the application
 * context. putPreference picks the typed setter from the value's runtime type, and the three flag
 * readers return booleans that default to false when unset.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mx.lanlelin.tool.pdfreader.base.App;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsKt {

    public static final void putPreference(String key, Object value) {
        SharedPreferences.Editor ed = (getPreferences()).edit();

        if (value instanceof Boolean) {
            ed.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            ed.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            ed.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            ed.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 becomes the string
            // 1.5; a null value throws NullPointerException here.
            ed.putString(key, value.toString());
        }

        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        ed.apply();
    }

    public static final boolean isNightMode() {
        return getPreferences().getBoolean("key_is_night_mode", false);
    }

    public static final boolean isHorizontalScroll() {
        return getPreferences().getBoolean("key_is_horizontal_scroll", false);
    }

    public static final boolean isSwipeEachPage() {
        return getPreferences().getBoolean("key_is_swipe_each_page", false);
    }

    public static final SharedPreferences getPreferences() {
        // Every reader and writer shares this one file name.
        SharedPreferences sharedPreferences = App.getAppContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences
                , "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
