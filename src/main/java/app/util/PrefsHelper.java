/*
 * Reads and writes the private "app_prefs" preferences through the context AppInitializer holds,
 * fetching the SharedPreferences on every call. Writes use apply, so the value is in memory at
 * once and reaches the disk later, with no result reported. AppInitializer.init must run first;
 * otherwise getContext is null and every call throws a NullPointerException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's preferences, on the context AppInitializer holds.
 */
public class PrefsHelper {
    private static SharedPreferences prefs() {
        return AppInitializer.getInstance().getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
