/*
 * Load callback for an order shown by OrderCustomerAppealActivity. On success it stores the
 * OrderOrderMeta on the activity and builds the view; on failure it reports the error.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.OrderLoadTask;

class CustomerAppealLoadCallback implements OrderLoadTask.LoadCallback {
    CustomerAppealLoadCallback(OrderCustomerAppealActivity activity) {
        this.activity = activity;
    }

    private final OrderCustomerAppealActivity activity;

    @Override
    public void onBegin() {
    }

    @Override
    public void onLoaded(Exception e, OrderOrderMeta orderMeta) {
        // A null order with no exception is also treated as a failure. In that case e is null when
        // passed to showError, and the activity's orderMeta is left unchanged.
        if (e != null || orderMeta == null) {
            MessageUtils.showError(activity.getActivity(), e);
            return;
        }
        activity.orderMeta = orderMeta;
        activity.initView();
    }
}
