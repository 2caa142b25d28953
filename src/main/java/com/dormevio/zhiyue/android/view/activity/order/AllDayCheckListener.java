/*
 * Toggles the shop-hours editor of an OrderDetailEditActivity between an all-day mode and editable
 * hours. It rewrites the begin and end time labels from string resources and locks or unlocks the
 * rows that open the time pickers.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllDayCheckListener implements View.OnClickListener {

    AllDayCheckListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    private final OrderDetailEditActivity activity;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Branches on the checkbox state at the moment of the click. When it is checked, both rows
        // become unclickable, so the fixed all-day times cannot be changed.
        if (activity.allDayCheckBox.isChecked()) {
            activity.beginTimeView.setText(activity
                    .getString(R.string.shop_hours_all_day_begin));
            activity.endTimeView.setText(activity
                    .getString(R.string.shop_hours_all_day_end));
            activity.findViewById(R.id.lay_shop_hour_begin).setClickable(false);
            activity.findViewById(R.id.lay_shop_hour_end).setClickable(false);
        } else {
            // Unchecking resets both labels to the default hours rather than restoring earlier
            // values, then makes the rows clickable again.
            activity.beginTimeView.setText(activity
                    .getString(R.string.shop_hours_default_begin));
            activity.endTimeView.setText(activity
                    .getString(R.string.shop_hours_default_end));
            activity.findViewById(R.id.lay_shop_hour_begin).setClickable(true);
            activity.findViewById(R.id.lay_shop_hour_end).setClickable(true);

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
