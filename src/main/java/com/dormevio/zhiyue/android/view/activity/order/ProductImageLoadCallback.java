package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader;
import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader.BitmapLoadListener;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity.ProductItemHolder;

/**
 * Hides the row's progress_bar once its bitmap has loaded. The bitmap argument is not used here,
 * and the spinner is looked up inside the holder's view, so only that row changes.
 */
class ProductImageLoadCallback extends BitmapLoadListener {
   
	final ProductItemHolder itemHolder;
	
	ProductImageLoadCallback(ProductItemHolder itemHolder) {
		this.itemHolder = itemHolder;
	}

	@Override
	public void onLoaded(BitmapLoader loader, Bitmap bitmap) {
		itemHolder.view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
	}
}
