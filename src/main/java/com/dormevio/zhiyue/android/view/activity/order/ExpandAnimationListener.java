package com.dormevio.zhiyue.android.view.activity.order;

import android.view.animation.Animation;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;

/**
 * Toggles which product row is expanded once the expand or collapse animation ends. The activity
 * keeps a single selectedProduct, so ending on the product already selected collapses it, and
 * ending on any other selects that product in its place.
 */
class ExpandAnimationListener implements Animation.AnimationListener {
    
	final ProductItemHolder itemHolder;
	
	final OrderProductMeta meta;
	
	ExpandAnimationListener(ProductItemHolder itemHolder, OrderProductMeta meta) {
		this.itemHolder = itemHolder;
		this.meta = meta;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Compared by reference, so only the very same meta object counts as selected.
		if (itemHolder.activity.selectedProduct == meta) {
			itemHolder.activity.selectedProduct = null;
			itemHolder.optionArrow.setImageResource(R.drawable.product_item_option_down);
		} else {
			itemHolder.activity.selectedProduct = meta;
			itemHolder.optionArrow.setImageResource(R.drawable.product_item_option_up);
		}
		// Redraws all rows, so the previously expanded row also reflects the new selection.
		itemHolder.activity.productAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
