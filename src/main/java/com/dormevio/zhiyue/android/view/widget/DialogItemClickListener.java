/*
 * Binds one row of a list dialog to its position, so that a click passes the dialog and that index
 * to the shared click listener. The dialog stays open, and closing it is left to the listener.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogItemClickListener implements View.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final Dialog dialog;
    final int index;

    DialogItemClickListener(DialogInterface.OnClickListener listener, Dialog dialog, int index) {
        this.listener = listener;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is called without a null check, so it must be non-null.
        listener.onClick(dialog, index);
        NBSEventTraceEngine.onClickEventExit();
    }
}
