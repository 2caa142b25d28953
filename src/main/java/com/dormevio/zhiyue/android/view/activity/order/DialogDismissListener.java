/*
 * Click listener that dismisses its Dialog. TimePickerDialog puts it on the full-screen outer
 * layout, so a tap around the picker closes the dialog without reporting a time.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogDismissListener implements View.OnClickListener {

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();

    }
}
