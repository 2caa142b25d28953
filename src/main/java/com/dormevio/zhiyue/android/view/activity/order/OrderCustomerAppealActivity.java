/*
 * Loads the order named by the orderId extra, then fills in the product name, price and image and
 * wires the submit button to the appeal text. onCreate only starts the load with
 * CustomerAppealLoadCallback. initView reads orderMeta, so it must run after that field is set.
 * AppealCallback handles the reply to a submitted appeal.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.async.RequestTask;
import com.dormevio.zhiyue.android.view.task.OrderLoadTask;

/**
 * Shows the order named by the intent's orderId and lets the customer appeal it.
 */
public class OrderCustomerAppealActivity extends ZhiyueActivity {
    /**
     * Null until the load sets it; initView depends on it.
     */
    OrderOrderMeta orderMeta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_customer_appeal);
        OrderLoadTask.load(model(), getIntent().getStringExtra("orderId"), new CustomerAppealLoadCallback(this));
    }

    private ZhiyueModel model() {
        return ((ZhiyueApplication) getApplication()).getAppModel();
    }

    void initView() {
        ((TextView) findViewById(R.id.order_product_name)).setText(orderMeta.getProductName());
        ((TextView) findViewById(R.id.order_price)).setText(orderMeta.getPrice());
        // The image goes into order_image through BitmapLoader, using the same app model and
        // AppealBitmapCallback.
        BitmapLoader.load(model(), orderMeta.getImage(), findViewById(R.id.order_image),
                new AppealBitmapCallback(this));
        // The submit listener gets the appeal text view itself, so it reads the text at click
        // time.
        findViewById(R.id.btn_submit).setOnClickListener(
                new AppealSubmitClickListener(this, findViewById(R.id.appeal_text)));
    }

    class AppealCallback implements RequestTask.RequestCallback {
        @Override
        public void onBegin() {
        }

        @Override
        public void handle(Exception e, Object result, int count) {
            // On failure the error is shown and the screen stays open for another try.
            if (e != null) {
                MessageUtils.showError(getActivity(), e);
                return;
            }
            notice(R.string.action_success);
            // RESULT_OK is set before finish() so the calling screen sees it on return.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
