/*
 * Shows short toasts from a string, a resource id or an exception's message. Toasts need a thread
 * with a Looper, normally the main thread.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;

public class MessageUtils {
    public static void showError(Activity activity, Exception e) {
        // A null exception shows the generic action_fail text instead of a message.
        showToast(activity, e == null ? activity.getString(R.string.action_fail) : e.getMessage());
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
