/*
 * Forwards clicks to the owning comment input's clickCallback, and does nothing when no callback
 * is set; the tracing calls bracket the handler.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClickCallbackListener implements View.OnClickListener {
    final CommentInputView owner;

    ClickCallbackListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (owner.clickCallback != null)
            owner.clickCallback.onClicked();
        NBSEventTraceEngine.onClickEventExit();
    }
}
