/*
 * Flips the checked flag of one row in the holder's itemCheckedMap on each tap, then passes the
 * updated map and the product list to updateChecked.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ItemCheckClickListener implements View.OnClickListener {
    
	final ProductItemHolder itemHolder;
	
	final int childPos;
	
	final List productList;
	
	ItemCheckClickListener(ProductItemHolder itemHolder, int childPos, List productList) {
		this.itemHolder = itemHolder;
		this.childPos = childPos;
		this.productList = productList;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The map must hold an entry for childPos, because a missing key returns null, which
		// throws NullPointerException when unboxed for this test.
		if (itemHolder.itemCheckedMap.get(childPos)) {
			itemHolder.itemCheckedMap.put(childPos, false);
			itemHolder.updateChecked(itemHolder.itemCheckedMap, productList);
		} else {
			itemHolder.itemCheckedMap.put(childPos, true);
			itemHolder.updateChecked(itemHolder.itemCheckedMap, productList);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
