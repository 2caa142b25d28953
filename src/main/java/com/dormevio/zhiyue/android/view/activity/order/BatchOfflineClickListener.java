/*
 * Handles the product list's batch offline button. It reads ticks from the list screen's static
 * checkedMap, maps each ticked position to its product in productList, and sends one
 * updateProductShelf call with all of them. Every ticked product is checked for editability before
 * the request, so the request is all or nothing. The reply goes to BatchOfflineCallback.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes every product ticked in the shared checked map off the shelf, in one update.
 */
@NBSInstrumented
class BatchOfflineClickListener implements View.OnClickListener {
    
	/**
	 * The list screen whose productList and toasts this listener uses.
	 */
	final ShopProductListActivity activity;

	BatchOfflineClickListener(ShopProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Map keys are positions in productList. Only entries whose value is true are collected.
		List<Integer> checkIndex = new ArrayList<Integer>();
		// The map is static on ShopProductListActivity, so it holds whichever tick map was
		// installed last. A position with no key counts as not ticked.
		for (Map.Entry<Integer, Boolean> entry : ShopProductListActivity.checkedMap
				.entrySet()) {
			if (entry.getValue()) {
				checkIndex.add(entry.getKey());
			}
		}
		if (checkIndex.size() > 0) {
			Map<String, String> updateProducts = new HashMap<String, String>();
			for (int index : checkIndex) {
				// Positions index productList directly, so the map must belong to the current
				// list; each reload installs a fresh map for that reason.
				String id = activity.productList.get(index).getId();
				String itemId = activity.productList.get(index).getItemId();
				// One non-editable product cancels the whole batch before any request is sent. The
				// exit call comes before each return so trace enter and exit stay paired.
				if (!activity.productList.get(index).isProductEditable()) {
					activity.showToast(R.string.product_can_not_pin);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Keyed by id, so duplicate ids collapse into one entry.
				updateProducts.put(id, itemId);
			}
			// The id-to-itemId map and the true flag have the same shape OfflineClickListener
			// sends for one product.
			new OrderTask(
					((ZhiyueApplication) activity
							.getApplicationContext()).getAppModel()).updateProductShelf(
					updateProducts, true, new BatchOfflineCallback(this));
		} else {
			// Nothing ticked: no request is sent, only a hint.
			activity.showToast(R.string.less_choose_one);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
