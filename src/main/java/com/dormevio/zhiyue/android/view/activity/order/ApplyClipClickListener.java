/*
 * Click listener on a product row that opens ShopProductApplyClipActivity for the activity's
 * currently selected product and shop.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ApplyClipClickListener implements View.OnClickListener {
    ApplyClipClickListener(ShopProductListActivity.ProductItemHolder owner) {
        this.owner = owner;
    }

    private final ShopProductListActivity.ProductItemHolder owner;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Reads selectedProduct at click time, so it must be set beforehand. The fixed 3 and the
        // type-equals-2 flag are passed through as given.
        ShopProductApplyClipActivity.start(owner.activity.getActivity(), owner.activity.selectedProduct.getId(), owner.activity.shopId,
                3, owner.activity.selectedProduct.getType() == 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
