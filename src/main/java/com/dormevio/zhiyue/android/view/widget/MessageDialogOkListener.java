/*
 * Ok handler of MessageDialog. It dismisses first, so the listener runs after the dialog has
 * closed and can open another one. A null listener makes ok a plain close.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the message dialog, then tells its listener.
 */
@NBSInstrumented
final class MessageDialogOkListener implements View.OnClickListener {
    final Dialog dialog;
    final MessageDialog.DialogClickListener listener;

    MessageDialogOkListener(Dialog dialog, MessageDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dismissing comes before the listener, so a listener that throws still leaves the dialog
        // closed.
        dialog.dismiss();
        if (listener != null)
            listener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
