/*
 * Confirmation screen for removing an order: confirm goes to DeleteClickListener and cancel to
 * FinishClickListener. removeOrder sends the removal with the given item id and type through a new
 * OrderTask and hands the reply to OrderRemoveCallback.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.OrderTask;

/**
 * Asks to confirm the removal of the order named by the intent's itemId.
 */
public class OrderDeleteActivity extends ZhiyueActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delete);
        findViewById(R.id.btn_confirm).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new FinishClickListener(this));
    }

    void removeOrder(String itemId, String type) {
        new OrderTask(((ZhiyueApplication) getApplication()).getAppModel()).removeOrder(itemId, type,
                new OrderRemoveCallback(this));
    }
}
