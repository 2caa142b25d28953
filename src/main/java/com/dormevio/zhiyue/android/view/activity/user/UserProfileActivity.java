/*
 * Opens a user's profile screen; start() puts the user id under the "userId" extra, so the
 * activity must read it by that key.
 */
package com.dormevio.zhiyue.android.view.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * A user's profile. Its extras are what start() was given.
 */
public class UserProfileActivity extends ZhiyueActivity {
    public static void start(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class)
                .putExtra("userId", userId));
    }
}
