/*
 * Handles a tap on the user shown in a red-packet message row by opening that user's profile. It
 * goes through the row holder's adapter activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.navigation.UserProfileNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageRedPacketUserListener implements View.OnClickListener {
    final MessageListAdapter.RedPacketMessageHolder holder;
    final Message message;


    MessageRedPacketUserListener(final MessageListAdapter.RedPacketMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This reads the message's user, not the red packet's, and passes false unchanged to the
        // navigator; getUser() must be non-null.
        UserProfileNavigator.openUserProfile(this.holder.adapter.activity, this.message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
