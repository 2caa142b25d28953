/*
 * Treats a click on the dialog's background area as a cancel: it notifies the optional cancel
 * listener with the dialog, then dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogCancelClickListener implements View.OnClickListener {
    final DialogInterface.OnCancelListener listener;
    final Dialog dialog;

    DialogCancelClickListener(DialogInterface.OnCancelListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // onCancel is called here by hand because dismiss does not fire the dialog's cancel
        // listener, so the listener hears of this cancel exactly once.
        if (listener != null)
            listener.onCancel(dialog);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
