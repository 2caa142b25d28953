/*
 * Reacts to the batch shelf request sent by BatchOnlineClickListener. onBegin shows the header
 * spinner and disables the edit control, and handleResult restores both before checking the
 * outcome. Success needs no exception, a message present and code 0; it then shows online_success,
 * swaps in a new empty checked map and reloads products, while any other outcome shows action_fail
 * followed by the error texts.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.async.RequestTask;

import java.util.HashMap;

class OnlineActionCallback implements RequestTask.RequestCallback {
   
	final BatchOnlineClickListener owner;
	
	OnlineActionCallback(BatchOnlineClickListener owner) {
		this.owner = owner;
	}
    
    @Override
    public void onBegin() {
        owner.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        owner.activity.findViewById(R.id.text_item_edit).setEnabled(false);
    }

    @Override
    public void handle(Exception e, Object result, int totalItems) {
        handleResult(e, (ActionMessage) result, totalItems);
    }

    public void handleResult(Exception e, ActionMessage msg, int totalItems) {
        owner.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        owner.activity.findViewById(R.id.text_item_edit).setEnabled(true);
        boolean success = e == null && msg != null && (msg.getCode() == 0);
        if (success) {
            owner.activity.showToast(R.string.online_success);
            // 刷新商品列表
            ShopProductListActivity.checkedMap = new HashMap<Integer, Boolean>();
            // Points the adapter at the new map too, so the adapter and the activity keep reading
            // and writing the same map after the reset.
            owner.activity.productAdapter.checkedStates = ShopProductListActivity.checkedMap;
            owner.activity.refreshSelectionView();
            owner.activity.reloadProducts();
        } else {
            owner.activity.showText(owner.activity.getString(R.string.action_fail) + (e == null ? ""
                    : e.getMessage()) + (msg == null ? "" : msg.getMessage()));
        }
    }

}
