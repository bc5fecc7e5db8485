package velbenia.preventa.utils;

import android.util.Log;

/**
 * Thin front for android.util.Log used across the app. Info, warning and error messages always go
 * to the log. Debug messages go out only while debug output is on, which resetDebug reads again
 * from the log level set for the app tag (for example with "adb shell setprop log.tag.velbenia
 * DEBUG"). A null message is logged as "null" instead of making Log throw.
 */
public final class LogUtils {

    /**
     * The tag whose log level switches debug output on or off.
     */
    private static final String APP_TAG = "velbenia";

    private static boolean debug = Log.isLoggable(APP_TAG, Log.DEBUG);

    private LogUtils() {
    }

    /**
     * Reads again whether debug messages are wanted. The screens that start the app call it, so a
     * level changed while the app was in the background takes effect on the next start.
     */
    public static void resetDebug() {
        debug = Log.isLoggable(APP_TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
