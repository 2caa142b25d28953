/*
 * One order read by ZhiyueModel.loadOrder; price and image stay as the strings the server sent.
 */
package com.dormevio.zhiyue.android.model.meta.order;

/**
 * One order as the server gives it.
 */
public class OrderOrderMeta {
    private String orderId;
    private String productName;
    private String price;
    private String image;

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
