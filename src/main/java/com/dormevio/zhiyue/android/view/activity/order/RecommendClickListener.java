package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens ProductRecommendActivity for the expanded product, which need not be the tapped row.
 * selectedProduct must be set, or getId() throws.
 */
@NBSInstrumented
class RecommendClickListener implements View.OnClickListener {
    
	final ProductItemHolder itemHolder;

	RecommendClickListener(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		ProductRecommendActivity.start(
				itemHolder.activity.getActivity(),
				itemHolder.activity.selectedProduct.getId());
		NBSEventTraceEngine.onClickEventExit();
	}

}
