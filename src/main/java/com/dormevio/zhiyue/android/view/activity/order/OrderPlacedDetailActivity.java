/*
 * Starts the placed order detail screen with orderId and, in the longer form, an int from. The
 * shorter form puts no from extra, so the reading side must supply a default.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * A placed order's detail. Its extras are what start() was given.
 */
public class OrderPlacedDetailActivity extends ZhiyueActivity {
    public static void start(Activity activity, String orderId, int from) {
        activity.startActivity(new Intent(activity, OrderPlacedDetailActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("from", from));
    }

    public static void start(Activity activity, String orderId) {
        activity.startActivity(new Intent(activity, OrderPlacedDetailActivity.class).putExtra("orderId", orderId));
    }
}
