/*
 * Handles a tap on a message row's action view. It resets the adapter's transient UI state, which
 * is the action panel and the selected-message set, and then reports the tapped message and its
 * position back to the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageItemActionListener implements View.OnClickListener {
    final MessageListAdapter.MessageItemHolder holder;
    final Message message;
    final int position;


    MessageItemActionListener(final MessageListAdapter.MessageItemHolder holder, final Message message, final int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The adapter's actionPanel and selectedMessages may both be null, so each is checked
        // before use.
        if (this.holder.adapter.actionPanel != null) {
            this.holder.adapter.actionPanel.hide();
        }

        // The selection is emptied before onMessageSelected runs, so the adapter's handler starts
        // from no selected messages.
        if (this.holder.adapter.selectedMessages != null) {
            this.holder.adapter.selectedMessages.clear();
        }

        // The position is the one captured when the listener was built, not the row's current
        // position.
        this.holder.adapter.onMessageSelected(this.message, this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
