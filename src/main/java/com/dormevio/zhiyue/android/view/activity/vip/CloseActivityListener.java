/*
 * Handles a tap that closes the current screen. The enter and exit calls of the monitoring agent
 * bracket the work, so the click is traced as one event.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Finishes the hosting activity with the result code RESULT_FIRST_USER.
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
        // The result must be set before finish(), because the activity hands its result back to
        // its caller as it finishes.
        this.activity.setResult(Activity.RESULT_FIRST_USER);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
