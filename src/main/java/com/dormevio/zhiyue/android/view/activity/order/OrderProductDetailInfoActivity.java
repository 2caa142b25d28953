/*
 * Starts the product detail screen for an item id, with editable and preview passed as booleans
 * under keys of the same names; reading them back needs getBooleanExtra with a default.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * A product's detail. Its extras are what start() was given.
 */
public class OrderProductDetailInfoActivity extends ZhiyueActivity {
    public static void start(Activity activity, String itemId, boolean editable, boolean preview) {
        activity.startActivity(new Intent(activity, OrderProductDetailInfoActivity.class)
                .putExtra("itemId", itemId)
                .putExtra("editable", editable)
                .putExtra("preview", preview));
    }
}
