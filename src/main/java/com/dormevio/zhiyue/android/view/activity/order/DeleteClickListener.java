package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Reads itemId from the launching intent at click time; an intent without that extra passes null.
 */
@NBSInstrumented
class DeleteClickListener implements View.OnClickListener {
    DeleteClickListener(OrderDeleteActivity activity) {
        this.activity = activity;
    }

    private final OrderDeleteActivity activity;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.removeOrder(activity.getIntent().getStringExtra("itemId"), "1");
        NBSEventTraceEngine.onClickEventExit();
    }
}
