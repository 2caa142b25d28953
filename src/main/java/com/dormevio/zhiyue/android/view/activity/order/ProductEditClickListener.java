/*
 * Click listener on a product row that opens OrderProductDetailEditActivity for the activity's
 * selected product, or shows a notice instead when that product is not editable. It copies the
 * activity's list state, its shop identity and many fields of the selected product into the start
 * call, so the editor opens pre-filled.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductEditClickListener implements View.OnClickListener {
    private final OrderProductMeta meta;

    ProductEditClickListener(ShopProductListActivity.ProductItemHolder owner,
                             OrderProductMeta meta) {
        this.owner = owner;
        this.meta = meta;
    }

    private final ShopProductListActivity.ProductItemHolder owner;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The check uses selectedProduct, not the meta bound to this row. The early return calls
        // onClickEventExit itself so that every enter stays paired with an exit.
        if (!owner.activity.selectedProduct.isProductEditable()) {
            owner.activity.notice(R.string.product_can_not_eidt);
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // The stock number becomes a String by appending "", the two type flags are getType() == 2
        // and getType() == 1, the editable flag comes from this row's meta, and the trailing false
        // and 2 are fixed. Example: a product with type 1 and stock 5 passes "5", false, true.
        OrderProductDetailEditActivity
                .start(owner.activity.getActivity(), owner.activity.selectedProduct.getId(), owner.activity.itemId,
                        owner.activity.categoryId, owner.activity.subCategoryId, owner.activity.sortType,
                        owner.activity.sortOrder, owner.activity.shopId, owner.activity.shopType,
                        owner.activity.selectedProduct.getImages(), owner.activity.selectedProduct.getName(),
                        owner.activity.selectedProduct.getDesc(), owner.activity.selectedProduct.getPrice(),
                        owner.activity.selectedProduct.getRegularPrice(),
                        owner.activity.selectedProduct.getStock() + "",
                        owner.activity.selectedProduct.isProductPin(),
                        owner.activity.selectedProduct.getType() == 2,
                        owner.activity.selectedProduct.getType() == 1, owner.activity.selectedProduct
                                .getGroupPrice(), owner.activity.selectedProduct.getGroupMinAmount(),
                        owner.activity.selectedProduct.getGroupMaxAmount(),
                        owner.activity.selectedProduct.getGroupLimit(), owner.activity.selectedProduct.getGroupStartTime(),
                        owner.activity.selectedProduct.getGroupCloseTime(), owner.activity.selectedProduct
                                .getGroupNotice(), owner.activity.selectedProduct.getDeliveryTime(),
                        owner.activity.selectedProduct.getDeliveryArea(),
                        owner.activity.selectedProduct.getGroupStatus(), this.meta.isProductEditable(), false,
                        2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
