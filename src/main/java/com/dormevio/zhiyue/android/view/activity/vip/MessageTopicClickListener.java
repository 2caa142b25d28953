/*
 * Handles a tap on a topic message by opening the topic list for the subject and clip ids carried
 * in the message's subject info. It uses the activity passed in at construction rather than the
 * adapter's.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageTopicClickListener implements View.OnClickListener {
    final Activity activity;
    final MessageListAdapter.TopicMessageHolder holder;
    final Message message;


    MessageTopicClickListener(final MessageListAdapter.TopicMessageHolder holder, final Message message, final Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both ids are read from getSubjectInfo(), which must not be null for this listener to
        // work.
        String subjectId = this.message.getSubjectInfo().getSubjectId();
        String clipId = this.message.getSubjectInfo().getClipId();
        // The source label "other" and the trailing 0 are fixed for every topic message tapped
        // here.
        TopicListActivity.start(this.activity, subjectId, clipId, "other", 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
