/*
 * Reads and writes boolean flags in the private "AppSettings" preferences file of the application
 * context.
 */
package com.obronix.diary.album.calendar;

import android.content.Context;
import android.content.SharedPreferences;

import com.obronix.diary.album.App;

/**
 * App-wide flags, kept in the "AppSettings" preferences.
 */
public class AppSettings {
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call. The wrappers share state only through the preferences
     * file.
     */
    public static AppSettings getInstance() {
        return new AppSettings(App.getInstance());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a later read in the same process already
        // sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }
}
