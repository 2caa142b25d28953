/*
 * Dialog button listener that launches VipBindPhoneActivity from the host OrderDetailEditActivity,
 * bracketing the launch with the click trace calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.MessageDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BindPhoneClickListener implements MessageDialog.DialogClickListener {
    BindPhoneClickListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    private final OrderDetailEditActivity activity;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The fixed arguments 12, an empty string and "bind" are passed on unchanged, so every
        // click starts the same binding flow.
        VipBindPhoneActivity.start(activity.getActivity(), 12, "", "bind");
        NBSEventTraceEngine.onClickEventExit();
    }
}
