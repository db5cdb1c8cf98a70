/*
 * Reads and writes one SharedPreferences file by name. getInstance shares the "obtara_prefs" file,
 * while any other name gives a separate store. Every call opens the file through
 * EncodedConstants.appContext, so that context must be set before the first read or write.
 */
package com.obtara.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtara.sdk.encoded.EncodedConstants;

/** A named preferences file of the config module (long and string values). */
public class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore("obtara_prefs");
    private final String name;

    public PrefsStore(String name) {
        this.name = name;
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return EncodedConstants.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong2(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String getString2(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply writes to disk in the background, but a read right after in the same process
        // already sees the new value.
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
