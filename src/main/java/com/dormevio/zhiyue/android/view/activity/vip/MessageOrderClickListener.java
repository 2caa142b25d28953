/*
 * Handles a tap on an order message by opening the order detail screen for the message's order. It
 * uses the activity held by the holder's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageOrderClickListener implements View.OnClickListener {
    final MessageListAdapter.OrderMessageHolder holder;
    final Message message;


    MessageOrderClickListener(final MessageListAdapter.OrderMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This uses the three-argument start with the extra value 1. The sibling simple listener
        // calls the two-argument form instead. getOrder() must not be null.
        OrderPlacedDetailActivity.start(this.holder.adapter.activity, this.message.getOrder().getId(), 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
