/*
 * Sends a request to show a user's profile straight to UserProfileActivity.start with the given
 * user id.
 */
package com.dormevio.zhiyue.android.view.activity.navigation;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.activity.user.UserProfileActivity;

public class UserProfileNavigator {
    /** The flag is not used by the profile screen here. */
    public static void openUserProfile(Activity activity, String userId, boolean flag) {
        UserProfileActivity.start(activity, userId);
    }
}
