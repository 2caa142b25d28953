/*
 * Handles a tap on the user shown in a generic message item by opening the profile of the
 * message's user. The activity comes from the holder's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.navigation.UserProfileNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageUserClickListener implements View.OnClickListener {
    final MessageListAdapter.MessageItemHolder holder;
    final Message message;


    MessageUserClickListener(final MessageListAdapter.MessageItemHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This needs holder.adapter.activity and message.getUser() both non-null; the false flag
        // is passed through unchanged.
        UserProfileNavigator.openUserProfile(this.holder.adapter.activity, this.message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
