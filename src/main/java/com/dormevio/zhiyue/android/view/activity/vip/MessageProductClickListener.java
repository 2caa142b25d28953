/*
 * Handles a tap on a product in a user message. It sets the statistics center, starts the product
 * detail screen for the message's item id, and logs a PRODUCT click for that same id.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.StatLogger;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;
import com.dormevio.zhiyue.android.view.stat.ClickStatBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageProductClickListener implements View.OnClickListener {
    final MessageListAdapter.UserMessageHolder holder;
    final Message message;


    MessageProductClickListener(final MessageListAdapter.UserMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The center is set first, so both the screen opened and the click logged below are
        // attributed to "user_center_system".
        ZhiyueApplication.sInstance.getDataStatistic().setCurrentCenter("user_center_system", null);
        // The item id is used directly as the product id, and both flags are passed as false.
        OrderProductDetailInfoActivity.start(this.holder.adapter.activity, this.message.getItemId(), false, false);
        // Logging comes after start(). Starting an activity does not interrupt this handler, so
        // the click is still recorded in the same call.
        StatLogger.log(ClickStatBuilder.build(ClickStatBuilder.Source.MESSAGE_NOTICE, this.message.getItemId(), ClickStatBuilder.ItemType.PRODUCT));
        NBSEventTraceEngine.onClickEventExit();
    }
}
