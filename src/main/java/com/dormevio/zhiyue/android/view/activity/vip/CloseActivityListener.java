package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Finishes the hosting activity with result code 1.
 */
@NBSInstrumented
class CloseActivityListener implements View.OnClickListener {
    final Activity activity;
    final MessageListAdapter.CloseHolder holder;


    CloseActivityListener(final MessageListAdapter.CloseHolder holder, final Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The result must be set before finish so that it reaches the caller.
        this.activity.setResult(1);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
