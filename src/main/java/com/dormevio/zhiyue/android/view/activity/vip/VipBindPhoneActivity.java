/*
 * Opens the phone-binding screen and passes source, phone and action as extras under those same
 * names. UserVerifier calls it with fixed values.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * Binds a phone number to the user's account; opened with its extras.
 */
public class VipBindPhoneActivity extends ZhiyueActivity {
    public static void start(Activity activity, int source, String phone, String action) {
        activity.startActivity(new Intent(activity, VipBindPhoneActivity.class).putExtra("source", source)
                .putExtra("phone", phone).putExtra("action", action));
    }
}
