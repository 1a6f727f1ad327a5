/*
 * Writes to android.util.Log under one tag and turns a null message into "null". The methods
 * without arguments log the class, method and line they were called from.
 */
package com.norlerel.customer.tools;

import android.util.Log;

/**
 * 日志工具: android.util.Log with the app's tag; the zero-argument forms mark where they are called.
 */
public class Logger {

    private static final String TAG = "customer";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log() {
        log(caller());
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug() {
        debug(caller());
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void trace() {
        log("trace " + caller());
    }

    public static void logStart() {
        log("start " + caller());
    }

    public static void logError() {
        error("error " + caller());
    }

    public static void logStack() {
        // The Throwable makes Log print the current stack after the caller text.
        Log.i(TAG, caller(), new Throwable());
    }

    public static void newLine() {
        log("");
    }

    public static void clear() {
        log("----------------");
    }

    private static String caller() {
        // Frame 0 is caller itself and frame 1 the Logger method that called it, so frame 2 is
        // that method's caller; this holds only when caller is called directly from the public
        // method.
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}
