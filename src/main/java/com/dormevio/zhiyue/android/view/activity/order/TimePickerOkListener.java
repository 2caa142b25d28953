/*
 * OK-button listener for TimePickerDialog that reads the picker's hour and minute and zero-pads
 * each to two digits. It formats them through a string resource, hands the result to the callback
 * and then closes the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TimePickerOkListener implements View.OnClickListener {
    TimePickerOkListener(View picker, Context context,
                         TimePickerDialog.TimePickerCallback callback, Dialog dialog) {
        this.view = picker;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    private final View view;

    private final Context context;

    private final TimePickerDialog.TimePickerCallback callback;

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Integer currentHour = ((TimePicker) view.findViewById(R.id.time_picker))
                .getCurrentHour();
        Integer currentMinute = ((TimePicker) view
                .findViewById(R.id.time_picker)).getCurrentMinute();
        String hourstr = currentHour.toString();
        // Only a one-digit value gets a leading zero: hour 7 becomes "07" and minute 30 stays
        // "30", so the format receives ("07", "30").
        hourstr = hourstr.length() == 1 ? "0" + hourstr : hourstr;
        String minutestr = currentMinute.toString();
        minutestr = minutestr.length() == 1 ? "0" + minutestr : minutestr;

        String time = String.format(
                context.getString(R.string.dialog_time_picker_format),
                hourstr, minutestr);

        // The callback runs before dismiss, so it is invoked while the dialog is still showing.
        callback.onTimeSet(time);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
