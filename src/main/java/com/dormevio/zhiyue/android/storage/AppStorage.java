/*
 * Resolves app-private directories under the context's files directory.
 */
package com.dormevio.zhiyue.android.storage;

import android.content.Context;

import java.io.File;

/**
 * The app's directories on the device.
 */
public class AppStorage {
    private final Context context;

    public AppStorage(Context context) {
        this.context = context;
    }

    /** Where voice recordings are written; made when missing. */
    public String getRecordDir() {
        File dir = new File(context.getFilesDir(), "record");
        // Runs on every call; the result is ignored, so an existing directory is fine, but a
        // failed creation goes unnoticed.
        dir.mkdirs();
        return dir.getPath();
    }
}
