/*
 * Handles a tap on an order message by opening the order detail screen with only the activity and
 * the order id. It reaches the activity through the holder's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageOrderSimpleClickListener implements View.OnClickListener {
    final MessageListAdapter.OrderMessageHolder holder;
    final Message message;


    MessageOrderSimpleClickListener(final MessageListAdapter.OrderMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This calls the two-argument start overload, so any extra option is left to its defaults.
        // getOrder() is dereferenced unchecked.
        OrderPlacedDetailActivity.start(this.holder.adapter.activity, this.message.getOrder().getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
