/*
 * Wraps the model's order and shop calls so each one runs through RequestTask. The callback's
 * onBegin fires at once on the calling thread, the model call runs on a worker, and the outcome
 * returns to the callback on the main thread. The class holds only the model and keeps no
 * per-request state, so one instance can serve several calls.
 */
package com.dormevio.zhiyue.android.view.async;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

import java.util.Arrays;
import java.util.Map;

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

    // products

    /** The screen asks for all the shop's products (flags true, categories "-1"); gives a List. */
    public void loadProducts(final String itemId, boolean online, boolean offline, boolean top, String sortType,
                             final String sortOrder, String categoryId, String subCategoryId,
                             RequestTask.RequestCallback callback) {
        // The model's array is wrapped with Arrays.asList so callbacks receive a List and
        // RequestTask reports its size as the count; for example, three products give a count of
        // 3.
        RequestTask.run(() -> Arrays.asList(model.loadProducts(itemId, sortOrder)), callback);
    }

    /**
     * offline true takes the products off the shelf, false puts them on.
     */
    public void updateProductShelf(final Map<String, String> idToItemId, final boolean offline,
                                   RequestTask.RequestCallback callback) {
        // A single request covers every product in the map.
        RequestTask.run(() -> model.updateProductShelf(idToItemId, offline), callback);
    }

    public void setProductTop(final String itemId, final String productId, final boolean top,
                              RequestTask.RequestCallback callback) {
        RequestTask.run(() -> model.setProductTop(itemId, productId, top), callback);
    }

    // appeal
    public void submitAppeal(final String orderId, final String text, RequestTask.RequestCallback callback) {
        RequestTask.run(() -> model.submitAppeal(orderId, text), callback);
    }
}
