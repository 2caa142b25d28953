/*
 * Starts the product edit screen, copying every argument into an intent extra under the key of the
 * same name. Strings, booleans and ints keep their types, so the receiving side must read each
 * with the matching getter. The list is long and mostly strings, so swapped arguments still
 * compile; callers must match the parameter order exactly.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * Edits the product of the extra productId, prefilled from its extras; group: a type 2 product,
 * normal: a type 1 product.
 */
public class OrderProductDetailEditActivity extends ZhiyueActivity {
    /**
     * Thirty values in a fixed order: productPin, group, normal, editable and add are booleans,
     * groupStatus and from are ints, and the rest are strings.
     */
    public static void start(Activity activity, String productId, String itemId, String categoryId,
            String subCategoryId, String sortType, String sortOrder, String shopId, String shopType,
            String images, String name, String desc, String price, String regularPrice,
            String stock, boolean productPin, boolean group, boolean normal, String groupPrice,
            String groupMinAmount, String groupMaxAmount, String groupLimit, String groupStartTime,
            String groupCloseTime, String groupNotice, String deliveryTime, String deliveryArea,
            int groupStatus, boolean editable, boolean add, int from) {
        // The group fields (price, amounts, limit, times, notice, status) and the delivery time
        // and area are always put, whether or not the product is a group one.
        activity.startActivity(new Intent(activity, OrderProductDetailEditActivity.class)
                .putExtra("productId", productId)
                .putExtra("itemId", itemId)
                .putExtra("categoryId", categoryId)
                .putExtra("subCategoryId", subCategoryId)
                .putExtra("sortType", sortType)
                .putExtra("sortOrder", sortOrder)
                .putExtra("shopId", shopId)
                .putExtra("shopType", shopType)
                .putExtra("images", images)
                .putExtra("name", name)
                .putExtra("desc", desc)
                .putExtra("price", price)
                .putExtra("regularPrice", regularPrice)
                .putExtra("stock", stock)
                .putExtra("productPin", productPin)
                .putExtra("group", group)
                .putExtra("normal", normal)
                .putExtra("groupPrice", groupPrice)
                .putExtra("groupMinAmount", groupMinAmount)
                .putExtra("groupMaxAmount", groupMaxAmount)
                .putExtra("groupLimit", groupLimit)
                .putExtra("groupStartTime", groupStartTime)
                .putExtra("groupCloseTime", groupCloseTime)
                .putExtra("groupNotice", groupNotice)
                .putExtra("deliveryTime", deliveryTime)
                .putExtra("deliveryArea", deliveryArea)
                .putExtra("groupStatus", groupStatus)
                .putExtra("editable", editable)
                .putExtra("add", add)
                .putExtra("from", from));
    }
}
