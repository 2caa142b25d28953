/*
 * Click listener that dismisses the Dialog it was built with. TimePickerDialog attaches it to the
 * picker's cancel button, so closing that way skips the time callback.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogCancelListener implements View.OnClickListener {
    DialogCancelListener(Dialog dialog) {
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
