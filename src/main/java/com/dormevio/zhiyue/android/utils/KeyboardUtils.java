/*
 * Hides the soft keyboard of a view's window. With force false, flag HIDE_IMPLICIT_ONLY leaves a
 * keyboard the user opened explicitly; flag 0 hides it either way.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /** Hides the soft keyboard of the view's window; force also hides one the user opened. */
    public static void hideSoftInput(View view, Context context, boolean force) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), force ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
