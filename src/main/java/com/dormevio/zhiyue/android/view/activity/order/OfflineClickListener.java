/*
 * Click listener for a row's shelf button while the product is online. It checks that the screen's
 * selectedProduct is editable and builds a one-entry id-to-itemId map for it. It then sends
 * updateProductShelf through a new OrderTask built from the application's model. The reply goes to
 * an OfflineCallback holding this listener and the tapped view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a single-product shelf update with true for the expanded product, not necessarily the
 * tapped row.
 */
@NBSInstrumented
class OfflineClickListener implements View.OnClickListener {
    
	/**
	 * The row this listener was made for; OfflineCallback reaches the activity and the row state
	 * through it.
	 */
	final ProductItemHolder itemHolder;

	OfflineClickListener(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}

	@Override
	public void onClick(final View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Non-editable products stop here with a hint. The exit call comes before the return so
		// trace enter and exit stay paired.
		if (!itemHolder.activity.selectedProduct.isProductEditable()) {
			itemHolder.activity.showToast(R.string.product_can_not_pin);
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// Same id-to-itemId map shape as the batch path, with one entry.
		Map<String, String> updateProducts = new HashMap<String, String>();
		updateProducts.put(itemHolder.activity.selectedProduct.getId(),
				itemHolder.activity.selectedProduct.getItemId());
		new OrderTask(
				((ZhiyueApplication) itemHolder.activity
						.getApplicationContext()).getAppModel()).updateProductShelf(
				updateProducts, true, new OfflineCallback(this, view));
		NBSEventTraceEngine.onClickEventExit();
	}

}
