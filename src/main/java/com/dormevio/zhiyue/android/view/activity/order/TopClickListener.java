package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Same request as UntopClickListener but with true; TopCallback reports top_success. It
 * targets the expanded product and hands the tapped view on for the label change.
 */
@NBSInstrumented
class TopClickListener implements View.OnClickListener {
   
	final ProductItemHolder itemHolder;

	TopClickListener(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}

	@Override
	public void onClick(final View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		new OrderTask(((ZhiyueApplication) itemHolder.activity.getApplicationContext())
				.getAppModel()).setProductTop(itemHolder.activity.itemId,
				itemHolder.activity.selectedProduct.getId(), true, new TopCallback(this, view));
		NBSEventTraceEngine.onClickEventExit();
	}

}
