/*
 * Starts an unpin request when a product row's unpin control is tapped. Each click builds an
 * OrderTask from the application's model. It passes an UntopCallback holding this listener and the
 * tapped view, so the reply can update that same view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Sends setProductTop with false for the expanded product, not for the tapped row. selectedProduct
 * must be set. UntopCallback updates the tapped view.
 */
@NBSInstrumented
class UntopClickListener implements View.OnClickListener {
    
	final ProductItemHolder itemHolder;

	UntopClickListener(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}

	@Override
	public void onClick(final View view) {
		// The trace enter and exit calls bracket the request start, so the click is recorded as
		// one event.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		new OrderTask(
				((ZhiyueApplication) itemHolder.activity
						.getApplicationContext()).getAppModel()).setProductTop(
				itemHolder.activity.itemId, itemHolder.activity.selectedProduct.getId(), false,
				new UntopCallback(this, view));
		NBSEventTraceEngine.onClickEventExit();
	}

}
