/*
 * Sends EventBus log calls to Android's log under the fixed tag "EventBus" and turns
 * java.util.logging levels into Android priorities. Both log overloads drop Level.OFF first and
 * then share mapLevel, whose thresholds are the standard level values. A static block checks once,
 * at class load, whether android.util.Log exists and keeps the answer as a constant.
 */
package app.event;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

/**
 * Levels below INFO split at FINE: CONFIG (700) lies between FINE (500) and INFO (800), so it logs
 * as DEBUG.
 */
public class AndroidLogger implements Logger {
    // True when android.util.Log can be loaded at runtime.
    public static final boolean ANDROID_LOG_AVAILABLE;
    static {
        // Class.forName also initializes the class it finds. A missing class leaves the flag false
        // rather than failing class loading.
        boolean canUse;
        try {
            Class.forName("android.util.Log");
            canUse = true;
        } catch (ClassNotFoundException e) {
            canUse = false;
        }
        ANDROID_LOG_AVAILABLE = canUse;
    }

    public AndroidLogger(String tag) {
    }

    // Maps a java.util.logging level to an Android log priority.
    public final int mapLevel(Level level) {
        int intLevel = level.intValue();
        if (intLevel < Level.INFO.intValue()) {
            // FINEST (300) is below FINE (500), so it maps to VERBOSE. ALL, the lowest value, maps
            // to VERBOSE too.
            if (intLevel < Level.FINE.intValue()) {
                return Log.VERBOSE;
            } else {
                return Log.DEBUG;
            }
        } else if (intLevel < Level.WARNING.intValue()) {
            return Log.INFO;
        } else if (intLevel < Level.SEVERE.intValue()) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }

    @Override
    public void log(Level level, String msg) {
        // OFF has the highest level value, so without this check it would print as ERROR.
        if (level != Level.OFF) {
            Log.println(mapLevel(level), "EventBus", msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            // The stack trace follows the message on a new line within one log entry.
            Log.println(mapLevel(level), "EventBus", (msg + "\n") + Log.getStackTraceString(th));
        }
    }

}
