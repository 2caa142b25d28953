/*
 * Logs a stat line at info level, tagged "StatLogger", with the current center appended.
 */
package com.dormevio.zhiyue.android.utils;

import android.util.Log;

import com.dormevio.zhiyue.android.ZhiyueApplication;

/**
 * Writes stats to the app's log, with the current center.
 */
public class StatLogger {
    public static void log(String stat) {
        // Reads sInstance directly, so it works only after the application's onCreate.
        Log.i("StatLogger", stat + " center=" + ZhiyueApplication.sInstance.getDataStatistic().getCurrentCenter());
    }
}
