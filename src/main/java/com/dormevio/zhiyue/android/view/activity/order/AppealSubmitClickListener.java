/*
 * Handles the submit tap on the customer appeal screen. It trims the typed text and, when anything
 * remains, sends it with the order's id through an OrderTask built on the application's model,
 * with an AppealCallback of the activity receiving the result; blank input only shows a message
 * and sends nothing.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AppealSubmitClickListener implements View.OnClickListener {
    final OrderCustomerAppealActivity activity;
    final EditText appealText;

    AppealSubmitClickListener(OrderCustomerAppealActivity activity, EditText appealText) {
        this.activity = activity;
        this.appealText = appealText;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Trimming first means input made only of spaces counts as blank below, and the text that
        // is sent carries no leading or trailing whitespace.
        String appealStr = appealText.getText().toString().trim();
        if (StringUtils.isNotBlank(appealStr)) {
            new OrderTask(((ZhiyueApplication) activity.getApplication()).getAppModel()).submitAppeal(activity.orderMeta.getOrderId(),
                    appealStr, activity.new AppealCallback());
        } else {
            MessageUtils.showMessage(activity, R.string.order_customer_appeal_blank);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
