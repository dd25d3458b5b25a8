/*
 * Forwards messages to Android's log at the debug level.
 */
package com.torlenor.common;

public class Log {

    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
