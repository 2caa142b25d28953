/*
 * Base activity that gives the screens short message helpers over MessageUtils. notice and
 * showToast both take a string resource and do the same thing, while showText takes literal text.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.MessageUtils;

/**
 * Base of the app's screens.
 */
public class ZhiyueActivity extends Activity {
    public Activity getActivity() {
        return this;
    }

    public void notice(int resId) {
        MessageUtils.showMessage(this, resId);
    }

    public void showToast(int resId) {
        MessageUtils.showMessage(this, resId);
    }

    public void showText(String text) {
        MessageUtils.showToast(this, text);
    }
}
