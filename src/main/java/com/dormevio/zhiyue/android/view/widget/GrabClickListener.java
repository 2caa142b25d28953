/*
 * Click handler of the grab button. When the input has a reply article, it builds a draft from the
 * current text and images and starts ImageCommentTask.upload; otherwise the click does nothing.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Grabs the reply target's article in the background, uploading the picked images first.
 */
@NBSInstrumented
class GrabClickListener implements View.OnClickListener {
    final CommentInputView owner;

    GrabClickListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike reply, this path does not go through the user verifier.
        if (owner.canComment()) {
            owner.new ImageCommentTask().upload(owner.draft());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
