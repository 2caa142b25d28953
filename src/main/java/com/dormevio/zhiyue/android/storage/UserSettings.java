/*
 * Stores user values in a private SharedPreferences file shared by every instance opened with the
 * same name.
 */
package com.dormevio.zhiyue.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the app's preferences file "user_settings".
 */
public class UserSettings {
    private final SharedPreferences prefs;

    public UserSettings(Context context) {
        prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public void setLong(String key, long value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        prefs.edit().putLong(key, value).apply();
    }
}
