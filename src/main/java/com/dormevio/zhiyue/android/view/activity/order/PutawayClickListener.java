/*
 * On tap, starts a shelf update for the activity's selectedProduct as a one-entry map from product
 * id to item id. It hands the tapped view to PutawayCallback so the label can be changed when the
 * result arrives.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a single-product shelf update with false for the expanded product. Unlike
 * OfflineClickListener, it makes no editable check.
 */
@NBSInstrumented
class PutawayClickListener implements View.OnClickListener {

	final ProductItemHolder itemHolder;

	PutawayClickListener(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}
    
    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Map<String, String> updateProducts = new HashMap<String, String>();
        // selectedProduct must be set, because a null product throws here before any request
        // starts.
        updateProducts.put(itemHolder.activity.selectedProduct.getId(),itemHolder.activity.selectedProduct.getItemId());

        // The label is set to btn_product_putaway right after the request starts, before any
        // result arrives. PutawayCallback replaces it with btn_product_undercarriage only on
        // success, so after a failure the label stays btn_product_putaway.
        new OrderTask(
                ((ZhiyueApplication) itemHolder.activity.getApplicationContext())
                        .getAppModel()).updateProductShelf(
                updateProducts, false, new PutawayCallback(this, view));
        ((TextView) view.findViewById(R.id.text_product_putaway))
                .setText(R.string.btn_product_putaway);
        NBSEventTraceEngine.onClickEventExit();
    }
}
