/*
 * Routes clicks on the reply control to the owning comment input's reply method, wrapped in the
 * tracing calls.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final CommentInputView owner;

    ReplyClickListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.reply();
        NBSEventTraceEngine.onClickEventExit();
    }
}
