/*
 * Receives the current user loaded when the shop details screen opens. It hands that user to
 * UserVerifier together with a listener that starts phone binding.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.async.RequestTask;
import com.dormevio.zhiyue.android.view.helper.UserVerifier;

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
        // Any exception is ignored here, and the result is cast to User as it is.
        UserVerifier.promptIfUnverified((User) result, activity, new BindPhoneClickListener(activity));
    }
}
