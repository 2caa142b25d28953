/*
 * Handles a tap on a red-packet message. It sets the statistics center, logs a click for the
 * message's item id, and opens the receive-detail screen for the message's red packet.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.StatLogger;
import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.RedPacketReceiveDetailActivity;
import com.dormevio.zhiyue.android.view.stat.ClickStatBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RedPacketClickListener implements View.OnClickListener {
    final MessageListAdapter.RedPacketMessageHolder holder;
    final Message message;


    RedPacketClickListener(final MessageListAdapter.RedPacketMessageHolder holder, final Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The center is set first, so the logged click and the screen opened after it count under
        // "user_center_system".
        ZhiyueApplication.sInstance.getDataStatistic().setCurrentCenter("user_center_system", null);
        // The logged id is the message's item id, not the red packet id used for navigation below.
        StatLogger.log(ClickStatBuilder.build(ClickStatBuilder.Source.MESSAGE_NOTICE, this.message.getItemId(), ClickStatBuilder.ItemType.UNKNOW));
        final RedPacketData redPacket = this.message.getRedPacket();
        // The red packet is read without a null check, so a message without one throws here after
        // the click has already been logged.
        RedPacketReceiveDetailActivity.start(this.holder.adapter.activity, redPacket.getRedPacketId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
