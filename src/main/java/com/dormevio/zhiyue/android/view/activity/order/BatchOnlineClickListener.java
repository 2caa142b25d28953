/*
 * Builds a map from product id to item id out of the ticked rows and sends it in one
 * updateProductShelf request with false as the flag, with OnlineActionCallback handling the
 * result; with nothing ticked it shows a toast and sends nothing.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.view.async.OrderTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts every product ticked in the shared checked map on the shelf.
 */
@NBSInstrumented
class BatchOnlineClickListener implements View.OnClickListener {

    final ShopProductListActivity activity;

    BatchOnlineClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Map<String, String> updateProducts = new HashMap<String, String>();
        // checkedMap keys are positions in activity.productList, so {0:true, 2:false, 5:true}
        // sends the products at positions 0 and 5. A null value would throw when unboxed.
        for (Map.Entry<Integer, Boolean> entry : ShopProductListActivity.checkedMap.entrySet()) {
            if (entry.getValue()) {
                OrderProductMeta product = activity.productList.get(entry.getKey());
                // Keyed by product id, so two positions holding the same id leave only one entry.
                updateProducts.put(product.getId(), product.getItemId());
            }
        }
        if (updateProducts.isEmpty()) {
            activity.showToast(R.string.less_choose_one);
        } else {
            new OrderTask(((ZhiyueApplication) activity.getApplication()).getAppModel()).updateProductShelf(
                    updateProducts, false, new OnlineActionCallback(this));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
