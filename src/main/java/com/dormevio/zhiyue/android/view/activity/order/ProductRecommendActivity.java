/*
 * Starts the product recommendation screen with the product id as its only extra, under the key
 * productId, which the screen must read.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * Recommends the product of the extra productId.
 */
public class ProductRecommendActivity extends ZhiyueActivity {
    public static void start(Activity activity, String productId) {
        activity.startActivity(new Intent(activity, ProductRecommendActivity.class).putExtra("productId", productId));
    }
}
