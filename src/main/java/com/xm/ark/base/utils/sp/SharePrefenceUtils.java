/*
 * Wraps one private preferences file, opened at construction, with reads that never throw on a
 * type mismatch. Writes use apply, so reads see them at once while the disk write happens later.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. A key may hold an int at one time and a boolean at another:
 * a read of the other type answers the default.
 */
public class SharePrefenceUtils {

    private final SharedPreferences prefs;

    public SharePrefenceUtils(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        try {
            // A key that is absent or holds another type reads as 0; for example a key last
            // written with putBoolean(true) gives 0 here.
            return prefs.getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // The preferences throw ClassCastException when the stored value has another type;
            // that case falls back to the default, like a missing key.
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
