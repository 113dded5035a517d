/*
 * Gates every log call on two static switches: the enabled flag, which starts false so nothing
 * reaches android.util.Log until setEnabled(true), and the configured level's allows check against
 * the message's level. Both fields are volatile, so a change made on one thread is seen by logging
 * calls on other threads.
 */
package app.logging;

import android.util.Log;

import loglevel.LogLevel;

public class Logger {

    private static volatile boolean enabled = false;

    private static volatile LogLevel level = LogLevel.VERBOSE;

    public static void debug(String tag, String message) {
        if (isLoggable(LogLevel.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    static boolean isLoggable(LogLevel message) {
        // The enabled flag is tested first, so the level is never consulted while logging is off.
        if (!isEnabled()) {
            return false;
        }

        return Logger.level.allows(message);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void warn(String tag, String message) {
        if (isLoggable(LogLevel.WARNING)) {
            Log.w(tag, message);
        }
    }
}
