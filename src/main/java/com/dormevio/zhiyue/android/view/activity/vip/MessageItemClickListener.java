/*
 * Handles a tap on a message row. It hides the adapter's action panel, clears any selected
 * messages, and then calls the adapter's onMessageSelected with the message and the position
 * captured at construction.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageItemClickListener implements View.OnClickListener {
    final MessageListAdapter.MessageItemHolder holder;
    final Message message;
    final int position;


    MessageItemClickListener(final MessageListAdapter.MessageItemHolder holder, final Message message, final int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The panel and the selection set may not exist yet, so both are null-checked.
        if (this.holder.adapter.actionPanel != null) {
            this.holder.adapter.actionPanel.hide();
        }

        // Clearing the selection first means onMessageSelected always sees an empty selection,
        // even after a multi-select.
        if (this.holder.adapter.selectedMessages != null) {
            this.holder.adapter.selectedMessages.clear();
        }

        // The position is fixed when the listener is created, so a row bound again needs a new
        // listener.
        this.holder.adapter.onMessageSelected(this.message, this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
