/*
 * Time picker callback bound to one text view; whatever string the picker returns replaces the
 * view's text unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

/**
 * Writes the picked time back into its shop hour row.
 */
class ShopHourSetCallback implements TimePickerDialog.TimePickerCallback {
    ShopHourSetCallback(TextView timeView) {
        this.timeView = timeView;
    }

    private final TextView timeView;

    @Override
    public void onTimeSet(String time) {
        timeView.setText(time);
    }
}
