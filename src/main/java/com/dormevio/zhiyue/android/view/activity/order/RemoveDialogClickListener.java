/*
 * Button listener for the dialog that OrderRemoveCallback shows when a removal is rejected. It
 * keeps a reference to that callback and records the click with the trace enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.MessageDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RemoveDialogClickListener implements MessageDialog.DialogClickListener {
    RemoveDialogClickListener(OrderRemoveCallback callback) {
        parent = callback;
    }

    private final OrderRemoveCallback parent;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
