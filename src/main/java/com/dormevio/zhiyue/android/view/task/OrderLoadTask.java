/*
 * Turns the generic RequestTask callback into a typed order callback. load runs
 * model.loadOrder(orderId) through RequestTask with a new task object that holds only the caller's
 * LoadCallback, so separate loads share no state. The task's onBegin and handle calls are passed
 * straight on to that callback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.view.async.RequestTask;

/**
 * Loads one order from the server and hands it to its LoadCallback on the main thread.
 */
public class OrderLoadTask implements RequestTask.RequestCallback {
    public interface LoadCallback {
        void onBegin();

        void onLoaded(Exception e, OrderOrderMeta orderMeta);
    }

    private final LoadCallback callback;

    private OrderLoadTask(LoadCallback callback) {
        this.callback = callback;
    }

    public static void load(final ZhiyueModel model, final String orderId, LoadCallback callback) {
        RequestTask.run(() -> model.loadOrder(orderId), new OrderLoadTask(callback));
    }

    @Override
    public void onBegin() {
        callback.onBegin();
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // The count argument is dropped, and the error and the cast result go through together, so
        // a LoadCallback must check e before it uses orderMeta.
        callback.onLoaded(e, (OrderOrderMeta) result);
    }
}
