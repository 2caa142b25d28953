/*
 * Checks whether a user has a bound phone and, if not, shows a bind-phone prompt. The two-argument
 * form supplies an ok action that opens VipBindPhoneActivity; callers that need other behaviour
 * pass their own listener.
 */
package com.dormevio.zhiyue.android.view.helper;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.MessageDialog;

/**
 * A user is verified once a phone is bound to the account.
 */
public class UserVerifier {
    /** Prompts a signed-in user without a bound phone to bind one; true when prompted. */
    public static boolean promptIfUnverified(User user, Activity activity) {
        // The ok action passes a fixed source value, an empty phone and the "bind" action.
        return promptIfUnverified(user, activity, v -> VipBindPhoneActivity.start(activity, 12, "", "bind"));
    }

    /** As above, ok running the given listener. */
    public static boolean promptIfUnverified(User user, Activity activity, MessageDialog.DialogClickListener ok) {
        // A null user gets no prompt and false, and so does a user whose phone is not blank.
        if (user == null || StringUtils.isNotBlank(user.getPhone())) {
            return false;
        }
        MessageDialog.show(activity, activity.getLayoutInflater(), activity.getString(R.string.bind_phone_hint),
                activity.getString(R.string.msg_cancel), activity.getString(R.string.msg_ok), true, true, ok);
        return true;
    }
}
