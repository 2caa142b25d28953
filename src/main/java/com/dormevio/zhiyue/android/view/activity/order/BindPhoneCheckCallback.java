package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.async.RequestTask;
import com.dormevio.zhiyue.android.view.widget.MessageDialog;

/**
 * Prompts a signed-in user without a bound phone to bind one.
 */
class BindPhoneCheckCallback implements RequestTask.RequestCallback {
    BindPhoneCheckCallback(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    private final OrderDetailEditActivity activity;

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        User user = (User) result;
        if (user != null && !StringUtils.isNotBlank(user.getPhone())) {
            MessageDialog.show(activity, activity.getLayoutInflater(), activity.getString(R.string.bind_phone_hint),
                    activity.getString(R.string.msg_cancel), activity.getString(R.string.msg_ok), true, true,
                    new BindPhoneClickListener(activity));
        }
    }
}
