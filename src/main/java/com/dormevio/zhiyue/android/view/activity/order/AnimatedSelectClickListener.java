/*
 * Click listener for one product row in ShopProductListActivity that plays one of two animations
 * on the row's item view. The animation is chosen by whether this row's product is the activity's
 * selected product.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.view.animation.Animation;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AnimatedSelectClickListener implements View.OnClickListener {
    private final Animation selectedAnim;
    private final OrderProductMeta meta;
    private final Animation normalAnim;

    AnimatedSelectClickListener(ShopProductListActivity.ProductItemHolder owner,
                                OrderProductMeta meta, Animation selectedAnim, Animation normalAnim) {
        this.owner = owner;
        this.meta = meta;
        this.selectedAnim = selectedAnim;
        this.normalAnim = normalAnim;
    }

    private final ShopProductListActivity.ProductItemHolder owner;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // This is a reference comparison: only the very same OrderProductMeta instance counts as
        // selected, so an equal but separate copy gets normalAnim.
        if (owner.activity.selectedProduct == meta) {
            owner.itemView.startAnimation(selectedAnim);
        } else {
            owner.itemView.startAnimation(normalAnim);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
