/*
 * Reads and writes booleans and strings in the private "customer" preferences file, looking the
 * file up again on every call.
 */
package com.norlerel.customer.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one preferences file.
 */
public class PreferenceUtil {

    private static final String FILE = "customer";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // get right after it sees the new value.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue is returned when the key has never been set.
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
