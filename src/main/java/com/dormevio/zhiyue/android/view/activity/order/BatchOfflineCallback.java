/*
 * Turns the result of a shelf request into screen state. onBegin shows the header spinner and
 * disables the edit control, and handleResult undoes both before choosing between success and
 * failure. On success it replaces the static checkedMap of ShopProductListActivity and asks the
 * activity to redraw its selection view and reload products; on failure it shows one text built
 * from the error parts.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.HashMap;

/**
 * Result handler for the batch shelf request started by BatchOfflineClickListener.
 */
class BatchOfflineCallback implements RequestTask.RequestCallback {
	
    final BatchOfflineClickListener listener;
	
	BatchOfflineCallback(BatchOfflineClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void onBegin() {
        listener.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        listener.activity.findViewById(R.id.text_item_edit).setEnabled(false);
    }

    @Override
    public void handle(Exception e, Object result, int totalItems) {
        handleResult(e, (ActionMessage) result, totalItems);
    }

    public void handleResult(Exception e, ActionMessage msg, int totalItems) {
        listener.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        listener.activity.findViewById(R.id.text_item_edit).setEnabled(true);
        // Success needs all three: no exception, a message present, and code 0. For example, a
        // null exception with a message of code 5 goes to the failure branch.
        boolean success = e == null && msg != null && (msg.getCode() == 0);
        if (success) {
            listener.activity.showToast(R.string.offline_success);
            // 刷新商品列表
            ShopProductListActivity.checkedMap = new HashMap<Integer, Boolean>();
            listener.activity.refreshSelectionView();
            listener.activity.reloadProducts();
        } else {
            listener.activity.showText(listener.activity.getString(R.string.action_fail) + (e == null ? ""
                    : e.getMessage()) + (msg == null ? "" : msg.getMessage()));
        }
    }

}
