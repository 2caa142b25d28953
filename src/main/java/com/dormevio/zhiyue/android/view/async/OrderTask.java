package com.dormevio.zhiyue.android.view.async;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * The order and shop calls, each run through RequestTask.
 */
public class OrderTask {
    private final ZhiyueModel model;

    public OrderTask(ZhiyueModel model) {
        this.model = model;
    }

    public void removeOrder(final String itemId, final String type, RequestTask.RequestCallback callback) {
        RequestTask.run(() -> model.removeOrder(itemId, type), callback);
    }

    // products (issue 3)

    // appeal (issue 5)
    public void submitAppeal(final String orderId, final String text, RequestTask.RequestCallback callback) {
        RequestTask.run(() -> model.submitAppeal(orderId, text), callback);
    }
}
