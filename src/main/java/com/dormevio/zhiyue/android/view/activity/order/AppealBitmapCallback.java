/*
 * Bitmap-load listener tied to an OrderCustomerAppealActivity, receiving the loader and the loaded
 * Bitmap through onLoaded.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.loader.BitmapLoader;

class AppealBitmapCallback extends BitmapLoader.BitmapLoadListener {
    AppealBitmapCallback(OrderCustomerAppealActivity activity) {
        this.activity = activity;
    }

    private final OrderCustomerAppealActivity activity;

    @Override
    public void onLoaded(BitmapLoader loader, Bitmap bitmap) {
    }
}
