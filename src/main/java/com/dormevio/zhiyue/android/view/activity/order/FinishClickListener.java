/*
 * Click listener that closes the OrderDeleteActivity by calling finish. No result is set here, so
 * the caller sees whatever result the activity already holds.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    FinishClickListener(OrderDeleteActivity activity) {
        this.activity = activity;
    }

    private final OrderDeleteActivity activity;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
