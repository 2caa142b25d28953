/*
 * Touch listener that hides the soft keyboard when a touch starts on the view it is attached to,
 * without taking the touch from that view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;

class TouchHideKeyboardListener implements View.OnTouchListener {

    TouchHideKeyboardListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    private final OrderDetailEditActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(v, activity.getApplicationContext(), true);
        }
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still run.
        return false;
    }
}
