/*
 * Receives the message list request's outcome and either fills the adapter or shows the error.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.List;

/**
 * Puts the loaded messages into the list, or shows the error.
 */
class MessageLoadCallback implements RequestTask.RequestCallback {
    final VipMessageCenterActivity activity;

    MessageLoadCallback(VipMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, Object result, int count) {
        // An exception takes precedence. Otherwise the result, cast to a list of messages,
        // replaces the adapter's list, even when that list is empty.
        if (e != null) {
            MessageUtils.showError(activity, e);
        } else {
            activity.adapter.setMessages((List<Message>) result);
        }
    }
}
