/*
 * Click listener for one shop hour row. It passes the row's current text to
 * TimePickerDialog.showTimePicker as the starting time, along with a ShopHourSetCallback that
 * writes the chosen time back to the same view. The text is read at click time, so the picker
 * starts from the last picked value.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the time picker on a shop hour row with the row's current time.
 */
@NBSInstrumented
class ShopHourClickListener implements View.OnClickListener {
    ShopHourClickListener(OrderDetailEditActivity activity, TextView timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    private final OrderDetailEditActivity activity;

    private final TextView timeView;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        TimePickerDialog.showTimePicker(activity, activity.getLayoutInflater(),
                timeView.getText().toString(), new ShopHourSetCallback(timeView));
        NBSEventTraceEngine.onClickEventExit();
    }
}
