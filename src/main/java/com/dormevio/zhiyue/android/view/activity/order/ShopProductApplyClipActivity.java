/*
 * Starts the clip application screen with productId and shopId as strings, clipType as an int and
 * group as a boolean, each under a key of the same name.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * Applies for a clip of the product of the extra productId in the shop of shopId.
 */
public class ShopProductApplyClipActivity extends ZhiyueActivity {
    public static void start(Activity activity, String productId, String shopId, int clipType, boolean group) {
        activity.startActivity(new Intent(activity, ShopProductApplyClipActivity.class).putExtra("productId", productId)
                .putExtra("shopId", shopId).putExtra("clipType", clipType).putExtra("group", group));
    }
}
