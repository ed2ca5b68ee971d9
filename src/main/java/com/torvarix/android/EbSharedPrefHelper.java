/*
 * Thin wrapper over one private SharedPreferences file. Reads return the given default for absent
 * keys, and each write is committed before the method returns.
 */
package com.torvarix.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in one named SharedPreferences file.
 */
public class EbSharedPrefHelper {

    private final SharedPreferences prefs;

    public EbSharedPrefHelper(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBooleanValue(String key, boolean value) {
        // commit stores the value synchronously rather than in the background as apply would, so a
        // later read sees it.
        prefs.edit().putBoolean(key, value).commit();
    }

    public int getIntValue(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putIntValue(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }
}
